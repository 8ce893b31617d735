/*
 * Shows local drawable resource IDs as a banner in a RecyclerView, looping them when there is more
 * than one. setData replaces the list and redraws everything, and onBindViewHolder maps each
 * adapter position back onto the list.
 */
package com.allarel.dawn.aigc.login.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.login.databinding.LocalBannerItemBinding

class LocalBannerAdapter : RecyclerView.Adapter<LocalBannerAdapter.BannerViewHolder>() {
    /**
     * Backing list that getData hands out directly, so edits made through it are not followed by a
     * notify call.
     */
    private val imageList = mutableListOf<Int>()

    fun getData() = imageList

    // More than one image scrolls endlessly
    override fun getItemCount(): Int {
        // An empty list gives 0 items, so the modulo in onBindViewHolder never runs with size 0.
        return if (imageList.size <= 1) imageList.size else Int.MAX_VALUE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Int>) {
        // Clearing first means setData replaces the old images rather than appending to them.
        imageList.clear()
        imageList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Wraps the virtual position onto the real list: with 3 images, position 7 shows index 7 %
        // 3 = 1.
        holder.bind(imageList[position % imageList.size], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LocalBannerItemBinding.inflate(layoutInflater, parent, false)
        return BannerViewHolder(binding)
    }


    class BannerViewHolder(private val binding: LocalBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Int, pos: Int) {
            // The resource ID is also stored as the root view's tag.
            binding.root.tag = data
            binding.imgView.setBackgroundResource(data)
        }
    }
}
