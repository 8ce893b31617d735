/*
 * Supplies RewardBean rows to a staggered list, using a footer holder for rows flagged isLast and
 * a staggered card for the rest. setData replaces the list or appends a page, choosing a full
 * refresh or an inserted-range notice. The adapter forwards attach events to holders; it does not
 * override detach.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.databinding.RewardStaggerViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.RewardHomeFooterViewHolder
import com.allarel.dawn.aigc.reward.viewholder.RewardStaggeredViewHolder

class RewardStaggerAdapter: RecyclerView.Adapter<BaseViewHolder<RewardBean>>() {
    companion object {
        private const val NORMAL_TYPE = 100
        private const val FOOTER_TYPE = 200
    }

    val data = mutableListOf<RewardBean>()

    fun setData(data: List<RewardBean>, isMore: Boolean = false) {
        // Read before any clear, so an append of 8 rows onto 16 reports
        // notifyItemRangeInserted(16, 8); a replace discards it and calls notifyDataSetChanged.
        val insertPos = this.data.size
        if(!isMore) {
            this.data.clear()
        }

        this.data.addAll(data)

        if(isMore) {
            notifyItemRangeInserted(insertPos, data.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // isLast == true picks the footer, so both null and false give a staggered card.
        return if(data[position].isLast == true) FOOTER_TYPE else NORMAL_TYPE
    }

    /**
     * Throws NoSuchElementException when data is empty.
     */
    fun getLastEement(): RewardBean {
        return data.last()
    }

    var orderMode = 1

    override fun onBindViewHolder(holder: BaseViewHolder<RewardBean>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RewardBean> {
        // The footer is inflated from the base module's shared layout against the parent but not
        // attached to it; RecyclerView adds the view itself.
        if(viewType == FOOTER_TYPE) {
            return RewardHomeFooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_list_footer, parent, false)
            )
        }

        return RewardStaggeredViewHolder(
            RewardStaggerViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.allarel.dawn.aigc.reward.R.layout.reward_stagger_viewholder, parent, false)
            )
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<RewardBean>) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }
}
