/*
 * Feeds a RecyclerView with a list of Detail items, each shown by a CoinDescribeViewHolder built
 * from the coin_describe_viewholder layout. Callers replace the whole list through setData, which
 * then redraws every row; each bind hands the item and its position to the holder.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.Detail
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.CoinDescribeViewholderBinding
import com.allarel.dawn.aigc.reward.viewholder.CoinDescribeViewHolder

class CoinDescribeAdapter  :  RecyclerView.Adapter<BaseViewHolder<Detail>>(){
    /**
     * Public mutable list; editing it directly skips the refresh that setData performs.
     */
    val data = mutableListOf<Detail>()

    override fun getItemCount(): Int = data.size

    /**
     * Copies the given items rather than keeping the caller's list, so later changes to that list
     * don't reach the rows.
     */
    fun setData(data: List<Detail>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Detail>, position: Int) {
        holder.onBind(data[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Detail> {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        val binding = CoinDescribeViewholderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.coin_describe_viewholder,parent,false)
        )
        return CoinDescribeViewHolder(binding)
    }


}
