/*
 * Shows RewardInfo rows through RewardViewHolder, and builds each holder with the adapter's
 * LifecycleOwner. It forwards RecyclerView's attach and detach events to each holder's own hooks.
 * setData replaces everything and redraws, while addData appends and notifies only the new range.
 */
package com.allarel.dawn.aigc.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.bean.RewardInfo
import com.allarel.dawn.aigc.search.databinding.SearchRewardBinding
import com.allarel.dawn.aigc.search.viewholder.RewardViewHolder

class RewardAdapter(
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<BaseViewHolder<RewardInfo>>() {

    private val data = mutableListOf<RewardInfo>()

    fun addData(list: List<RewardInfo>) {
        // The size is read before adding, so it marks the first new position. With 10 rows, adding
        // 4 notifies positions 10 through 13.
        val size = data.size
        data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<RewardInfo>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RewardInfo>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder(
            lifecycleOwner,
            SearchRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<RewardInfo>) {
        // The base call runs first, then the holder's own attach hook.
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<RewardInfo>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
