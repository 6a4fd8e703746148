/*
 * Shows a fixed number of pictures for one category in a RecyclerView. onCreateViewHolder inflates
 * a card, and onBindViewHolder passes the position to bind. bind builds that picture's address,
 * loads it with Glide and wires a click that reports the category url, the picture url and the
 * holder's current position to the listener.
 */
package com.alvarex.aiartgeneratoraiyearbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alvarex.aiartgeneratoraiyearbook.databinding.CategoryItemBinding

/**
 * The pictures 1..count of one category, at "$url/$n.png"; a tap hands the category url, the
 * picture url and its position to the listener.
 */
class CategoryAdapter(
    private val count: Int,
    private val url: String,
    private val name: String,
    private val listener: (url: String, img: String, pos: Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class CategoryViewHolder(private val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Positions start at zero but the picture files start at one, so position 0 loads
            // "$url/1.png" and position 4 loads "$url/5.png"; the content description uses the
            // same one-based number.
            val picture = "$url/${position + 1}.png"
            binding.picture.contentDescription = "$name ${position + 1}"
            Glide.with(binding.picture).load(picture).into(binding.picture)
            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens rather than captured in bind, so it
                // follows moved items. NO_POSITION means the holder is no longer tied to an item,
                // so the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener(url, picture, adapterPosition)
            }
        }
    }
}
