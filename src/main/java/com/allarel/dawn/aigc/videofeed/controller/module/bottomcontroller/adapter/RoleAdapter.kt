/*
 * Recycler adapter that keeps its own copy of a BriefRole list and binds rows through
 * RoleViewHolder.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.holder.RoleViewHolder
import com.allarel.dawn.aigc.videopage.databinding.RoleViewHolderBinding

class RoleAdapter : RecyclerView.Adapter<BaseViewHolder<BriefRole>>() {

    private val data = mutableListOf<BriefRole>()

    /**
     * Returns the internal list itself under a read-only type.
     */
    fun getData() :List<BriefRole>{
        return data
    }

    override fun getItemCount(): Int {
        // Shows at most one row, so only the first role is ever bound; with three roles the count
        // is 1 and position is always 0.
        if(data.size == 0) return 0
        return 1
    }

    fun setData(data: List<BriefRole>) {
        // The caller's items are copied, so later changes to the caller's list do not show here.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The cast holds because onCreateViewHolder only ever makes RoleViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<BriefRole>, position: Int) {
        (holder as RoleViewHolder).onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BriefRole> {
        // The view is not attached to the parent here; RecyclerView attaches it itself.
        val binding = RoleViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoleViewHolder(binding)
    }

    companion object {
        private const val TAG = "RoleAdapter"
    }
}
