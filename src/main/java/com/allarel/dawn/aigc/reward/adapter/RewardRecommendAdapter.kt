/*
 * Feeds the recommend list. Rows whose isLast is true are drawn as a footer and the rest as
 * recommend cards. Pages arrive through setData, which either replaces everything or appends and
 * reports only the inserted range. Each card holder gets the fragment manager and fragment when it
 * is created. The adapter passes attach and detach events from the RecyclerView on to every
 * holder, so a holder can react when its view enters or leaves the window.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.databinding.RewardRecommendViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.FooterViewHolder
import com.allarel.dawn.aigc.reward.viewholder.RewardRecommendViewHolder

class RewardRecommendAdapter: RecyclerView.Adapter<BaseViewHolder<RewardBean>>() {
    companion object {
        private const val TAG = "RewardRecommendAdapter"
        private const val NORMAL_TYPE = 100
        private const val FOOTER_TYPE = 200
    }

    val data = mutableListOf<RewardBean>()

    /**
     * Copied into a card holder only when that holder is created, so holders made before this and
     * fragment are assigned keep the values set at that moment.
     */
    var fragmentManager: FragmentManager? = null
    var fragment: Fragment? = null

    fun setData(data: List<RewardBean>, isMore: Boolean = false) {
        // Read before clearing, so an append reports rows starting at the old end: 5 rows plus 3
        // gives notifyItemRangeInserted(5, 3). Appending an empty list notifies a range of zero.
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
        // null and false both count as a normal card; only true selects the footer.
        return if(data[position].isLast == true) FOOTER_TYPE else NORMAL_TYPE
    }

    /**
     * Throws NoSuchElementException if no rows are loaded.
     */
    fun getLastElement(): RewardBean {
        return data.last()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<RewardBean>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RewardBean> {
        if(viewType == FOOTER_TYPE) {
             return FooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_list_footer, parent, false)
            )
        }

        val viewHolder = RewardRecommendViewHolder(
            RewardRecommendViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.allarel.dawn.aigc.reward.R.layout.reward_recommend_viewholder, parent, false)
            )
        )
        viewHolder.fragmentManager = fragmentManager
        viewHolder.fragment = fragment
        return viewHolder
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<RewardBean>) {
        // The adapter's default handling runs first, then the holder's own hook; the detach
        // override below follows the same order.
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<RewardBean>) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }
}
