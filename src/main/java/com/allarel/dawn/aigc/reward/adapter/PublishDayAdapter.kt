/*
 * Single-selection list of Due items shown in PublishDayViewHolder rows. Each holder gets a
 * reference to the adapter at creation; clickListener marks the chosen item, notifies outListener,
 * then redraws every row. Unlike the charge list there is no click throttle, and data is private,
 * so setData is the only way to change the items.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.Due
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.PublishDayViewHolderBinding
import com.allarel.dawn.aigc.reward.viewholder.PublishDayViewHolder

class PublishDayAdapter : RecyclerView.Adapter<BaseViewHolder<Due>>() {

    private val data = mutableListOf<Due>()
    var outListener: ((Due, Int) -> Unit)? = null
    /**
     * For position 2 in a four-item list the flags become false, false, true, false; a position of
     * -1 clears them all.
     */
    val clickListener = { due: Due, position: Int ->
        data.forEachIndexed { index, item ->
            if (index == position){
                item.isSelected = true
            } else {
                item.isSelected = false
            }
        }
        outListener?.invoke(due, position)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    /**
     * Copies the given items and redraws every row.
     */
    fun setData(data: List<Due>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Due>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Due> {
        val binding = PublishDayViewHolderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.publish_day_view_holder, parent, false)
        )
        val holder = PublishDayViewHolder(binding)
        // Holder keeps this adapter so each row can reach clickListener.
        holder.adapter = this
        return holder
    }


}
