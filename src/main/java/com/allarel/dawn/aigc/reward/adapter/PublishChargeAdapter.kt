/*
 * Shows a list of Coin choices as a single-selection list. Each PublishChargeViewHolder gets a
 * reference to this adapter when created, through which clickListener and data are reachable.
 * clickListener marks only the chosen item selected, tells outListener, and redraws all rows,
 * ignoring taps that arrive within 800 ms of the last accepted one.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.Coin
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.PublishChargeViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.PublishChargeViewHolder

class PublishChargeAdapter : RecyclerView.Adapter<BaseViewHolder<Coin>>() {

    val data = mutableListOf<Coin>()
    var outListener: ((Coin, Int) -> Unit)? = null
    /**
     * Time in ms of the last accepted click; starting at 0 lets the first click pass, since the
     * current time is far above 800.
     */
    private var lastClickTime: Long = 0

    // Ignores clicks within 800 ms of the previous one
    val clickListener = { coin: Coin, position: Int ->
        if (System.currentTimeMillis() - lastClickTime > 800) {
            lastClickTime = System.currentTimeMillis()
            // Setting every item, not only the tapped one, keeps at most one selected; for items
            // 0..2 and position 1 the flags become false, true, false, and a position outside the
            // list leaves all unselected.
            data.forEachIndexed { index, item ->
                if (index == position) {
                    item.isSelected = true
                } else {
                    item.isSelected = false
                }
            }
            // Runs after the flags are updated but before the redraw.
            outListener?.invoke(coin, position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = data.size

    fun setData(data: List<Coin>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Coin>, position: Int) {
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Coin> {
        val binding = PublishChargeViewholderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.publish_charge_viewholder, parent, false)
        )
        val holder = PublishChargeViewHolder(binding)
        // Gives the holder this adapter so rows can reach clickListener.
        holder.adapter = this
        return holder
    }


}
