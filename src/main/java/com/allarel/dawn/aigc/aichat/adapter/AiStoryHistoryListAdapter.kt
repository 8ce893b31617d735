/*
 * Backs a RecyclerView of StoryBean history records kept in the mutable data list. Paging works
 * through setDataList: it replaces the list when more is false and appends when more is true.
 * Single deletions go through removeAt or removeItem, and each change is followed by the matching
 * notification. New StoryHistoryViewHolder instances take whatever long-click listener is set at
 * creation time.
 */
package com.allarel.dawn.aigc.aichat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotStoryHistoryItemBinding
import com.allarel.dawn.aigc.aichat.http.StoryBean
import com.allarel.dawn.aigc.aichat.viewholder.StoryHistoryViewHolder
import com.allarel.dawn.aigc.aichat.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

open class AiStoryHistoryListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data: MutableList<StoryBean> = mutableListOf()
    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not StoryHistoryViewHolder are not bound.
        if (holder is StoryHistoryViewHolder) {
            holder.onBind(data.get(position), position)
        }
    }

    /**
     * 根据position删除item
     */
    fun removeAt(position: Int) {
        // An index equal to or above the size, such as 3 on a list of 3, is ignored.
        if (position >= data.size) {
            return
        }
        data.removeAt(position)
        notifyItemRemoved(position)
        // The rows that slid up one place are rebound: removing index 1 from 4 items leaves 3 and
        // refreshes 2 rows from index 1.
        notifyItemRangeChanged(position, data.size - position)
    }

    fun removeItem(id: String) {
        // This matches on articleId and removes only the first hit; no match leaves the list
        // alone.
        val index = data.indexOfFirst { it.articleId == id }
        if (index >= 0) {
            data.removeAt(index)
            notifyItemRemoved(index)
            notifyItemRangeChanged(index, data.size - index)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<StoryBean>, more: Boolean = false) {
        if (!more) {
            data.clear()
        }
        data.addAll(list)
        // Computed after appending, so 8 existing items plus 4 new give 12 - 4 = 8, the first
        // inserted index.
        val changeIndex = data.size - list.size
        if (!more) {
            // A full replace redraws every row instead of computing per-item changes.
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(changeIndex, list.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StoryBean> {
        val itemLayoutID = R.layout.ai_chatbot_story_history_item
        val binding = AiChatbotStoryHistoryItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(itemLayoutID, parent, false)
        )
        val _holder = StoryHistoryViewHolder(binding)
        // Holders created before the listener is set keep the earlier value.
        _holder.onHistoryItemLongClickListener = onHistoryItemLongClickListener
        return _holder
    }
}
