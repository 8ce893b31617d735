/*
 * Feeds a RecyclerView of answer-reward entries from dataList and picks a layout per item: entries
 * flagged isLast show a no-data placeholder, and all others show an AnswerRewardViewHolder.
 * setDataList replaces or appends a page, and removeAt deletes one row. Both keep dataList and the
 * RecyclerView notifications in step, while editing dataList directly sends no notification.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.ItemMyAnswerRewardBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.AnswerRewardNoDataViewHolder
import com.allarel.dawn.aigc.personal.viewholder.AnswerRewardViewHolder
import com.allarel.dawn.aigc.reward.DataX
import listener.OnDeleteRewardListener

class MyAnswerRewardListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This field and the listener below are copied into each ordinary holder when it is created,
     * so they must be set before the first layout; holders that already exist keep the old values.
     */
    var fragmentManager: FragmentManager? = null
    var onDeleteRewardListener: OnDeleteRewardListener? = null
    var dataList: MutableList<DataX> = mutableListOf()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // 2：普通条目，4：无数据占位
        when (viewType) {

            // Type 2 comes from getItemViewType for ordinary rows; the else branch builds the same
            // holder for any other type.
            2 -> {
                val viewHolder = AnswerRewardViewHolder(
                    ItemMyAnswerRewardBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_my_answer_reward, parent, false
                        )
                    )
                )
                viewHolder.fragmentManager = fragmentManager
                viewHolder.onDeleteRewardListener = onDeleteRewardListener
                return viewHolder
            }

            // The placeholder gets no fragment manager or listener, and onBindViewHolder never
            // binds it.
            4 -> return AnswerRewardNoDataViewHolder(
                WorksNoDataViewHolderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.works_no_data_view_holder, parent, false
                    )
                )
            )

            else -> {
                val viewHolder = AnswerRewardViewHolder(
                    ItemMyAnswerRewardBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.item_my_answer_reward, parent, false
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
        // The placeholder is chosen by the item's own isLast flag, so it occupies a real slot in
        // dataList.
        if (dataList[position].isLast)
            return 4
        else
            return 2
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Only ordinary rows are bound, and each receives its item and current position.
        if (holder is AnswerRewardViewHolder) {
            holder.onBind(dataList[position],position)
        }
    }

    fun removeAt(position: Int) {
        // Positions at or past the end are ignored.
        if (position >= dataList.size) return
        dataList.removeAt(position)
        // Removing position 1 from 5 items leaves 4, and the range-changed call then covers
        // positions 1 to 3, rebinding the rows that shifted up so their stored positions stay
        // correct.
        notifyItemRemoved(position)
        //刷新,通知数据与现有的数据合并
        notifyItemRangeChanged(position, dataList.size - position)
    }

    fun setDataList(list: List<DataX>, hasNext: Boolean) {
        // hasNext false replaces the whole list with a full refresh; hasNext true appends the
        // page.
        if (!hasNext) {
            // 不能加载下一页的时候，就直接清空重新添加
            dataList.clear()
        }
        // start is the size before appending, so with 10 rows and a 5-item page, rows 10 to 14 are
        // reported as inserted.
        val start = dataList.size
        dataList.addAll(list)
        if (!hasNext) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(start, list.size)
        }
    }
}
