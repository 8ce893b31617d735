/*
 * Supplies one row per share item. Each row is inflated from ChatItemShareBinding and bound with
 * its item and position, and every holder gets the same OnReportClick passed in by the caller.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.scene.chat.databinding.ChatItemShareBinding
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ShareBean

class ShareLayoutAdapter(
    private val list: List<ShareBean>,
    private var onReportClick: OnReportClick
) : RecyclerView.Adapter<Holder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The view is not attached to the parent here; RecyclerView attaches it later.
        val binding = ChatItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding, onReportClick)
    }
}
