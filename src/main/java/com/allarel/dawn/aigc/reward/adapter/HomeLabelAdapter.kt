/*
 * Shows a list of label strings, each through a HomeLableViewHolder built from the
 * reward_home_label_viewholder layout. setData swaps the whole contents and redraws every row, and
 * each bind passes the string and its position to the holder.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.RewardHomeLabelViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.HomeLableViewHolder

class HomeLabelAdapter  :  RecyclerView.Adapter<BaseViewHolder<String>>(){
    /**
     * Public and mutable; edits made here without a notify call stay invisible until the next
     * refresh.
     */
    val data = mutableListOf<String>()

    override fun getItemCount(): Int = data.size

    /**
     * Clears before adding, so an empty list empties the view; the caller's list is copied, not
     * kept.
     */
    fun setData(data: List<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        holder.onBind(data[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        val binding = RewardHomeLabelViewholderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reward_home_label_viewholder,parent,false)
        )
        return HomeLableViewHolder(binding)
    }


}
