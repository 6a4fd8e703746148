/*
 * Shows style thumbnails with names and keeps one selection. A tap clears the first selected
 * style, sets isSelected on the tapped one, records it in currentStyle and refreshes both rows;
 * bind then draws a stroke only around selected thumbnails. Selection lives in the shared Style
 * objects, so the caller's list sees every change.
 */
package com.alvarex.aiartgeneratoraiyearbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvarex.aiartgeneratoraiyearbook.R
import com.alvarex.aiartgeneratoraiyearbook.databinding.StyleItemRowBinding
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity

class StyleAdapter(private val list: List<MainActivity.Style>) : RecyclerView.Adapter<StyleAdapter.StyleViewHolder>() {

    /**
     * Throws NoSuchElementException at construction if no style starts selected; afterwards holds
     * the last tapped style.
     */
    var currentStyle = list.first { it.isSelected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(
            StyleItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        holder.bind(list[holder.adapterPosition])
    }

    inner class StyleViewHolder(private val binding: StyleItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // If the tapped row is already selected, it is cleared and set again, and
                // notifyItemChanged runs twice for that position.
                val selectedPos = list.indexOfFirst { it.isSelected }
                if (selectedPos != -1) {
                    list[selectedPos].isSelected = false
                    notifyItemChanged(selectedPos)
                }

                list[adapterPosition].isSelected = true
                currentStyle = list[adapterPosition]
                notifyItemChanged(adapterPosition)
              }
        }

        fun bind(style: MainActivity.Style) {
            binding.styleThumb.setImageResource(style.res)
            binding.styleName.text = style.styleName

            if (style.isSelected)
                // getDimension returns pixels; unselected thumbnails get 0 so a recycled view
                // loses its old stroke.
                binding.styleThumb.strokeWidth = itemView.context.resources.getDimension(R.dimen.style_stroke_width)
            else
                binding.styleThumb.strokeWidth = 0f
        }
    }

}
