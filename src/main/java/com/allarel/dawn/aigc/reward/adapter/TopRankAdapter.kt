/*
 * Shows a list of RewardTopRank rows in a RecyclerView. setData swaps in a new list and redraws
 * every row. onCreateViewHolder inflates reward_rank_item, wraps it in TopRankViewholder and hands
 * over the adapter's current listener. onBindViewHolder passes each item and its position to the
 * holder's onBind.
 */
package com.allarel.dawn.aigc.reward.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.RewardTopRank
import com.allarel.dawn.aigc.reward.databinding.RewardRankItemBinding
import com.allarel.dawn.aigc.reward.viewholder.TopRankViewholder

class TopRankAdapter : RecyclerView.Adapter<BaseViewHolder<RewardTopRank>>() {

    val data: MutableList<RewardTopRank> = ArrayList()

    /**
     * Each holder gets this value when it is created, so set it before the list first lays out
     * rows; holders created earlier keep whatever value they were given.
     */
    var listener: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RewardTopRank>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RewardTopRank>,
        position: Int
    ) {
        holder.onBind(data[position],position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RewardTopRank> {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            RewardRankItemBinding.bind(
                inflater.inflate(
                    R.layout.reward_rank_item,
                    parent,
                    false
                )
            )
        val viewholder = TopRankViewholder(binding)
        viewholder.listener = listener
        return viewholder
    }
}
