/*
 * Keeps a list of story history items in step with a RecyclerView, in the same way as the
 * inspiration history adapter but keyed by articleId. Every change edits data first and then sends
 * the notify call that matches it.
 */
package com.allarel.dawn.aigc.aiedit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditStoryHistoryItemBinding
import com.allarel.dawn.aigc.aiedit.http.StoryBean
import com.allarel.dawn.aigc.aiedit.viewholder.StoryHistoryViewHolder
import com.allarel.dawn.aigc.aiedit.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

open class AiStoryHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null
    var data = mutableListOf<StoryBean>().toMutableList()
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryHistoryViewHolder)
            holder.onBind(data[position], position)
    }

    fun removeAt(pos: Int) {
        // Only positions at or beyond the end are ignored; a valid pos is removed and the rows
        // after it are rebound.
        if (pos >= data.size) {
            return
        }
        data.removeAt(pos)
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos, data.size - pos)
    }

    fun removeItem(id: String) {
        val index = data.indexOfFirst {
            it.articleId == id
        }
        // No story has this articleId, so neither the list nor the view changes.
        if (index < 0) {
            return
        }
        data.removeAt(index)
        notifyItemRemoved(index)
        // Rebinds the shifted rows: removing index 2 of 6 leaves 5 and rebinds 3 rows from index
        // 2.
        notifyItemRangeChanged(index, data.size - index)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<StoryBean>, more: Boolean = false) {
        if (!more)
            data.clear()
        // Read after the optional clear, so appending to 8 rows starts the inserted range at 8.
        val oldSize = data.size
        data.addAll(dataList)
        if (!more) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, dataList.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<StoryBean> {
        val view =
            AieditStoryHistoryItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.aiedit_story_history_item, parent, false))
        return StoryHistoryViewHolder(view).apply {
            // Holders keep the listener value present at creation time.
            onHistoryItemLongClickListener = this@AiStoryHistoryListAdapter.onHistoryItemLongClickListener
        }
    }
}
