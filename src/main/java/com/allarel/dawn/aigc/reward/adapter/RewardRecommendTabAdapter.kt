/*
 * Shows RewardBean rows as tab cards, with a footer row wherever isLast is true. Unlike the cards
 * in other lists, these holders are given no fragment or fragment manager. setData replaces the
 * list with a full refresh or appends a page with an inserted-range notice. Attach and detach
 * events from the RecyclerView are forwarded to each holder after the default handling.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendTabViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.FooterViewHolder
import com.allarel.dawn.aigc.reward.viewholder.RewardRecommendTabViewHolder

class RewardRecommendTabAdapter: RecyclerView.Adapter<BaseViewHolder<RewardBean>>() {
    companion object {
        private const val TAG = "RewardRecommendAdapter"
        private const val NORMAL_TYPE = 100
        private const val FOOTER_TYPE = 200
    }

    val data = mutableListOf<RewardBean>()

    fun setData(data: List<RewardBean>, isMore: Boolean = false) {
        // Read before clearing: with 12 rows and isMore true, a page of 6 is reported as
        // notifyItemRangeInserted(12, 6), while isMore false ignores it and redraws everything.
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
        // Only isLast == true selects the footer; null or false falls through to a tab card.
        return if(data[position].isLast == true) FOOTER_TYPE else NORMAL_TYPE
    }

    /**
     * data.last() throws NoSuchElementException on an empty list.
     */
    fun getLastElement(): RewardBean {
        return data.last()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RewardBean>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RewardBean> {
        // The footer layout comes from the base module's R, while the card layout below is named
        // with the reward module's R.
        if(viewType == FOOTER_TYPE) {
             return FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_list_footer, parent, false)
            )
        }

        return RewardRecommendTabViewHolder(
            RewardRecommendTabViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.allarel.dawn.aigc.reward.R.layout.reward_recommend_tab_viewholder, parent, false)
            )
        )
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<RewardBean>) {
        // Runs after the adapter's default handling, so the holder sees the event once the
        // RecyclerView has processed it.
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<RewardBean>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
