/*
 * Shows a list of ImageInfo items in a RecyclerView, with one item layout per holder and each
 * holder binding its own item by position. setData swaps in a new list and redraws everything. A
 * click callback keyed by item index is handed to holders as they are created.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.ImageInfo
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.RecommendPicItemBinding
import com.allarel.dawn.aigc.reward.viewholder.RecommendPicViewHolder

class RecommendPicAdapter: RecyclerView.Adapter<BaseViewHolder<ImageInfo>>() {
    val data = mutableListOf<ImageInfo>()

    /**
     * Copied into each holder only in onCreateViewHolder, so a new value reaches only holders
     * created after it is assigned.
     */
    var listener: ((index: Int)->Unit)? = null

    fun setData(data: List<ImageInfo>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ImageInfo>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ImageInfo> {
        // Inflating against the parent without attaching gives the row its layout params, and
        // RecyclerView adds the view itself.
        val viewHolder = RecommendPicViewHolder(
            RecommendPicItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.recommend_pic_item, parent, false)
            )
        )

        viewHolder.listener = listener
        return viewHolder
    }
}
