/*
 * Binds one row per inspiration model. Each row is titled with the url text after its last slash
 * and gets its own nested CategoryAdapter, built from the model's count, url and that title. The
 * listener is never called here; it is passed unchanged into every nested adapter, so taps in any
 * row reach one callback.
 */
package com.alvarex.aiartgeneratoraiyearbook.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvarex.aiartgeneratoraiyearbook.databinding.InspirationRowBinding
import com.alvarex.aiartgeneratoraiyearbook.ui.MainActivity

class InspirationAdapter(private val list: List<MainActivity.InspirationModel>, private val listener : (url: String, img: String, pos: Int) -> Unit) : RecyclerView.Adapter<InspirationAdapter.InspirationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspirationViewHolder {
        return InspirationViewHolder(
            InspirationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: InspirationViewHolder, position: Int) {
        holder.bind(list[holder.adapterPosition])
    }

    inner class InspirationViewHolder(private val binding: InspirationRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(inspirationModel: MainActivity.InspirationModel) {

            val lastSlashId = inspirationModel.url.lastIndexOf("/")
           // With no slash, lastIndexOf gives -1 and substring(0) keeps the whole url; "a/b/cats"
           // yields "cats", and a trailing slash yields an empty name.
           val name =  inspirationModel.url.substring(lastSlashId+1)

            binding.categoryName.text = name

            // A fresh nested adapter is built on every bind, so a recycled row never shows the
            // previous model's items.
            val categoryAdapter = CategoryAdapter(inspirationModel.count.toInt(),inspirationModel.url,name, listener)
            binding.categoryRecycle.adapter = categoryAdapter
        }
    }

}
