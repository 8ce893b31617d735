/*
 * Keeps a list of inspiration history records in step with a RecyclerView. setDataList replaces or
 * extends the list, removeAt and removeItem delete one row by position or by recordId, and each
 * change edits data first and then sends the matching notify call.
 */
package com.allarel.dawn.aigc.aiedit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.AieditInspirationHistoryItemBinding
import com.allarel.dawn.aigc.aiedit.http.AiInspirationBean
import com.allarel.dawn.aigc.aiedit.viewholder.InspirationHistoryViewHolder
import com.allarel.dawn.aigc.aiedit.vm.OnHistoryItemLongClickListener
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder

open class AiInspirationHistoryListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onHistoryItemLongClickListener: OnHistoryItemLongClickListener? = null
    var data = mutableListOf<AiInspirationBean>().toMutableList()
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InspirationHistoryViewHolder)
            holder.onBind(data[position], position)
    }

    fun removeAt(pos: Int) {
        if (pos >= data.size) {
            return
        }
        data.removeAt(pos)
        notifyItemRemoved(pos)
        // Rebinds the rows after the removed one so their positions refresh; removing pos 1 from 5
        // items leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(pos, data.size - pos)
    }

    fun removeItem(id: String) {
        val index = data.indexOfFirst {
            it.recordId == id
        }
        if (index < 0) {
            return
        }
        data.removeAt(index)
        notifyItemRemoved(index)
        notifyItemRangeChanged(index, data.size - index)
    }

    /**
     * With more false the list is replaced and fully redrawn; with more true rows are appended,
     * e.g. 5 added to 10 are reported as inserted at 10, count 5.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<AiInspirationBean>, more: Boolean = false) {
        if (!more)
            data.clear()
        val oldSize = data.size
        data.addAll(dataList)
        if (!more) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(oldSize, dataList.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<AiInspirationBean> {
        val view =
            AieditInspirationHistoryItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.aiedit_inspiration_history_item, parent, false))
        return InspirationHistoryViewHolder(view).apply {
            // The listener is copied when a holder is created, so one set later reaches only
            // holders created afterwards.
            onHistoryItemLongClickListener = this@AiInspirationHistoryListAdapter.onHistoryItemLongClickListener
        }
    }
}
