/*
 * Lists Category items in RewardOrderViewHolder rows from the reward_list_order_item layout and
 * forwards row clicks as a position through onItemClickListener. The listener is copied onto each
 * holder only when that holder is created, so it must be set before the RecyclerView creates its
 * first rows.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.RewardListOrderItemBinding
import com.allarel.dawn.aigc.reward.http.bean.Category
import com.allarel.dawn.aigc.reward.viewholder.RewardOrderViewHolder

class MoreTypeAdapter : RecyclerView.Adapter<BaseViewHolder<Category>>() {
    val data = mutableListOf<Category>()

    /**
     * Read only in onCreateViewHolder; assigning a new listener later leaves holders already
     * created with the old value.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null
    override fun getItemCount(): Int = data.size

    /**
     * Replaces every item and redraws all rows; the caller's list is copied.
     */
    fun setData(data: List<Category>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Category>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Category> {
        val binding = RewardListOrderItemBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.reward_list_order_item, parent, false)
        )
        val holder = RewardOrderViewHolder(binding)
        // Copies the current value, null included, onto the new holder.
        holder.onItemClickListener = onItemClickListener
        return holder
    }


}
