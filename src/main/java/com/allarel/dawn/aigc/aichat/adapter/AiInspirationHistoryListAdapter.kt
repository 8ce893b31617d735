/*
 * Backs a RecyclerView of AiInspirationBean history records, held in the mutable data list that
 * counting, binding and removal all read. setDataList replaces the list or appends a page, and
 * removeAt or removeItem delete one entry; each list change is paired with its matching
 * RecyclerView notification. Each new InspirationHistoryViewHolder gets the current long-click
 * listener, so set the listener before holders are first created.
 */
package com.allarel.dawn.aigc.aichat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotInspirationHistoryItemBinding
import com.allarel.dawn.aigc.aichat.http.AiInspirationBean
import com.allarel.dawn.aigc.aichat.viewholder.InspirationHistoryViewHolder
import com.allarel.dawn.aigc.aichat.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

open class AiInspirationHistoryListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: MutableList<AiInspirationBean> = mutableListOf()
    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is InspirationHistoryViewHolder) {
            holder.onBind(data.get(position), position)
        }
    }

    /**
     * 根据position删除item
     */
    fun removeAt(position: Int) {
        // A position at or past the end, such as 5 on a list of 5, returns without change.
        if (position >= data.size) {
            return
        }
        data.removeAt(position)
        notifyItemRemoved(position)
        // The rows after the removed one shift up, so they are rebound: removing index 2 from 6
        // items leaves 5 and refreshes 3 rows from index 2.
        notifyItemRangeChanged(position, data.size - position)
    }

    fun removeItem(id: String) {
        // Only the first entry whose recordId matches is removed; an unknown id changes nothing.
        val index = data.indexOfFirst { it.recordId == id }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, data.size - index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<AiInspirationBean>, more: Boolean = false) {
        if (!more) {
            data.clear()
        }
        data.addAll(list)
        // Read after addAll, so this is the first appended index: 10 items plus a page of 5 gives
        // 15 - 5 = 10.
        val changeIndex = data.size - list.size
        if (!more) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(changeIndex, list.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AiInspirationBean> {
        val itemLayoutID = R.layout.ai_chatbot_inspiration_history_item
        val binding = AiChatbotInspirationHistoryItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                itemLayoutID, parent, false
            )
        )
        val holder = InspirationHistoryViewHolder(binding)
        // The listener is copied when the holder is created, so a later change reaches only
        // holders created afterwards.
        holder.onHistoryItemLongClickListener = onHistoryItemLongClickListener
        return holder
    }
}
