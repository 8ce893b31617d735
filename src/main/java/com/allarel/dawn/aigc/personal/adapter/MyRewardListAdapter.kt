/*
 * Backs a RecyclerView of sent rewards held in dataList. Items whose isLast is true render as a
 * no-data placeholder, and every other item renders as a SendRewardViewHolder that carries the
 * adapter's fragment manager and delete listener. Rows change through setDataList, which replaces
 * or appends, and through removeAt or removeById, which delete one row. Each of these sends
 * matching RecyclerView notifications.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ItemMySendRewardBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.RewardNoDataViewHolder
import com.allarel.dawn.aigc.personal.viewholder.SendRewardViewHolder
import com.allarel.dawn.aigc.reward.RewardBean
import listener.OnDeleteRewardListener

class MyRewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Handed to each sent-reward holder only when it is created, like the listener below, so both
     * should be assigned before the list first lays out.
     */
    var fragmentManager: FragmentManager? = null
    var onDeleteRewardListener: OnDeleteRewardListener? = null
    var dataList: MutableList<RewardBean> = mutableListOf()

    /**
     * Narrowing the return type to BaseViewHolder requires every holder built here to extend it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<*> {
        // 1：普通条目，4：无数据占位
        when (viewType) {

            // Type 1 marks an ordinary row, and unknown types fall back to the same holder in the
            // else branch.
            1 -> {
                val viewHolder = SendRewardViewHolder(
                    ItemMySendRewardBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_my_send_reward, parent, false
                        )
                    )
                )
                viewHolder.fragmentManager = fragmentManager
                viewHolder.onDeleteRewardListener = onDeleteRewardListener
                return viewHolder
            }

            4 -> return RewardNoDataViewHolder(
                WorksNoDataViewHolderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.works_no_data_view_holder, parent, false
                    )
                )
            )

            else -> {
                val viewHolder = SendRewardViewHolder(
                    ItemMySendRewardBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_my_send_reward, parent, false
                        )
                    )
                )
                viewHolder.fragmentManager = fragmentManager
                viewHolder.onDeleteRewardListener = onDeleteRewardListener
                return viewHolder
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Comparing with true means a null isLast counts as an ordinary row.
        if (dataList[position].isLast == true)
            return 4
        else
            return 1
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The placeholder holder is left unbound; only sent-reward rows receive their item and
        // position.
        if (holder is SendRewardViewHolder) {
            holder.onBind(dataList[position],position)
        }
    }

    fun removeAt(position: Int) {
        // An index at or past the end is ignored.
        if (position >= dataList.size) return
        dataList.removeAt(position)
        // The following range-changed call rebinds every row after the removed one: removing index
        // 2 of 6 rebinds indexes 2 to 4 of the remaining 5.
        notifyItemRemoved(position)
        //刷新,通知数据与现有的数据合并
        notifyItemRangeChanged(position, dataList.size - position)
    }

    /**
     * hasNext defaults to false, so passing only a list replaces the contents with a full refresh;
     * with true, 20 rows plus a 10-item page report 10 insertions starting at 20.
     */
    fun setDataList(list: List<RewardBean>, hasNext: Boolean = false) {
        if (!hasNext) {
            // 不能加载下一页的时候，就直接清空重新添加
            dataList.clear()
        }
        val start = dataList.size
        dataList.addAll(list)
        if (!hasNext) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(start, list.size)
        }
    }

    /**
     * Scans in order, comparing rewardId with each item's id as text, and removes only the first
     * match through removeAt; later duplicates stay, and no match changes nothing.
     */
    fun removeById(rewardId: String) {
        for (i in 0 until dataList.size) {
            if (rewardId == dataList[i].id.toString()) {
                removeAt(i)
                return
            }
        }
    }

    companion object {

    }
}
