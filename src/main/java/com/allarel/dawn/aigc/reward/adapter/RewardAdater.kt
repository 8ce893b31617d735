/*
 * Shows RewardBean rows in a RecyclerView. A row whose isLast is true is drawn with the shared
 * footer layout, and every other row is drawn as a reward card. setData either replaces the list
 * or appends a page, then sends the matching change notice so appended rows animate in without a
 * full redraw. Card holders get the fragment manager and a reference back to this adapter when
 * they are created; footer holders get neither.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.databinding.RewardViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.RewardFooterViewHolder
import com.allarel.dawn.aigc.reward.viewholder.RewardViewHolder

class RewardAdater: RecyclerView.Adapter<BaseViewHolder<RewardBean>>() {
    companion object {
        private const val NORMAL_TYPE = 100
        private const val FOOTER_TYPE = 200
    }

    val data = mutableListOf<RewardBean>()

    var childFragmentManager: FragmentManager? = null

    fun setData(data: List<RewardBean>, isMore: Boolean = false) {
        // Read before any clear, so when appending it is the index of the first new row: 20 rows
        // plus a page of 10 gives notifyItemRangeInserted(20, 10).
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
        // isLast is compared with true, so both null and false give a normal card.
        return if(data[position].isLast == true) FOOTER_TYPE else NORMAL_TYPE
    }

    /**
     * data.last() throws NoSuchElementException when the list is empty.
     */
    fun getLastEement(): RewardBean {
        return data.last()
    }

    var orderMode = 1

    override fun onBindViewHolder(holder: BaseViewHolder<RewardBean>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<RewardBean> {
        if(viewType == FOOTER_TYPE) {
            return RewardFooterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_list_footer, parent, false)
            )
        }

        val viewHolder = RewardViewHolder(
            RewardViewholderBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.allarel.dawn.aigc.reward.R.layout.reward_viewholder, parent, false)
            )
        )

        viewHolder.childFragmentManager = childFragmentManager
        viewHolder.adapter = this
        return viewHolder
    }
}
