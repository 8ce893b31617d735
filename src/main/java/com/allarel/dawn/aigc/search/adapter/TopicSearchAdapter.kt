/*
 * Shows topic search results as TopicSearchViewHolder rows. setData swaps the whole list, while
 * addData appends a page and notifies only the new range.
 */
package com.allarel.dawn.aigc.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.bean.TopicInfo
import com.allarel.dawn.aigc.search.databinding.TopicSearchViewHolderBinding
import com.allarel.dawn.aigc.search.viewholder.TopicSearchViewHolder

/**
 * @desc : 话题搜索Adapter
 */
class TopicSearchAdapter : RecyclerView.Adapter<BaseViewHolder<TopicInfo>>() {

    private val data = mutableListOf<TopicInfo>()

    fun addData(list: MutableList<TopicInfo>) {
        // Old size is the start of the inserted range: 20 rows plus 10 new ones notify the range
        // from 20 with count 10.
        val size = data.size
        data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(list: List<TopicInfo>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<TopicInfo>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TopicInfo> {
        val viewHolder =
            TopicSearchViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopicSearchViewHolder(viewHolder)
    }

}
