/*
 * Displays NpcVos rows through RoleViewHolder. setData replaces the whole list and redraws it,
 * while addData appends and notifies only the inserted range.
 */
package com.allarel.dawn.aigc.search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.search.bean.NpcVos
import com.allarel.dawn.aigc.search.databinding.SearchRoleItemBinding
import com.allarel.dawn.aigc.search.viewholder.RoleViewHolder

class SearchRoleAdapter : RecyclerView.Adapter<RoleViewHolder>() {
    private val data = mutableListOf<NpcVos>()

    fun addData(list: List<NpcVos>) {
        // The size is taken before addAll, so it is the first new index. Appending 5 rows to 8
        // notifies positions 8 through 12.
        val size = data.size
        data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<NpcVos>) {
        this.data.clear()
        this.data.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        return RoleViewHolder(SearchRoleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
