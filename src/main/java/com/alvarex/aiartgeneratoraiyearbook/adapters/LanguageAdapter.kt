/*
 * Lists language models with a name and an image, and marks as selected the row whose code equals
 * BaseActivity.langCode at bind time. Tapping a row passes that language's code to the listener.
 * The adapter never changes langCode or refreshes rows itself, so the mark only moves once the
 * caller updates langCode and the rows are bound again.
 */
package com.alvarex.aiartgeneratoraiyearbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.databinding.LangRowBinding
import com.alvarex.aiartgeneratoraiyearbook.ui.BaseActivity
import com.alvarex.aiartgeneratoraiyearbook.ui.LanguageActivity

class LanguageAdapter(private val list: List<LanguageActivity.LanguageModel>, private val listener : (String) -> Unit) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder(
            LangRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(list[holder.adapterPosition])
    }

    inner class LanguageViewHolder(private val binding: LangRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * HeyMoon is applied to the thumbnail and the selection marker once, when the holder is
         * created, not on every bind.
         */
        init {
            HeyMoon.scale().autoScale(false).view(binding.langThumb).now(itemView.context)
            HeyMoon.scale().autoScale(false).view(binding.selected).now(itemView.context)
        }

        fun bind(languageModel: LanguageActivity.LanguageModel) {

            binding.langName.text = languageModel.name
            binding.langThumb.setImageResource(languageModel.resId)
            // With langCode "en", only the row whose code is "en" gets its marker selected; every
            // other row is explicitly unselected, so recycled views drop an old mark.
            binding.selected.isSelected = languageModel.code == BaseActivity.langCode


            // The click listener is replaced on each bind and looks up the row's current position
            // when tapped, not the model bound here.
            itemView.setOnClickListener {
                // A tap can arrive while the row is being removed or has no position yet
                // (NO_POSITION); indexing the list then would throw.
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener
                listener(list[adapterPosition].code)
            }
        }
    }

}
