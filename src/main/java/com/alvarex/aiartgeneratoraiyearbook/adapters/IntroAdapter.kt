/*
 * Binds a fixed list of intro entries to rows, each showing an image, a title and a description
 * taken from one IntroActivity.IntroInfo. No state is kept beyond the list given at construction.
 */
package com.alvarex.aiartgeneratoraiyearbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalsabex.rapidx.HeyMoon
import com.alvarex.aiartgeneratoraiyearbook.databinding.IntoItemBinding
import com.alvarex.aiartgeneratoraiyearbook.ui.IntroActivity

class IntroAdapter(private val list: List<IntroActivity.IntroInfo>) : RecyclerView.Adapter<IntroAdapter.IntroViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        return IntroViewHolder(
            IntoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) {
        holder.bind(list[holder.adapterPosition])
    }

    inner class IntroViewHolder(private val binding: IntoItemBinding):
        RecyclerView.ViewHolder(binding.root){

            /**
             * HeyMoon runs on the logo once per created holder, not on each bind, so recycled rows
             * are not processed again.
             */
            init {
                HeyMoon.scale().autoScale(false).view(binding.introLogo).now(itemView.context)
            }

        fun bind(introInfo: IntroActivity.IntroInfo) {
            // infoSrc goes to setImageResource, so it must be a drawable resource id; the title
            // and description are passed to setText.
            binding.introLogo.setImageResource(introInfo.infoSrc)
            binding.introTitle.setText(introInfo.infoHeader)
            binding.introDesc.setText(introInfo.infoText)
        }

        }
}
