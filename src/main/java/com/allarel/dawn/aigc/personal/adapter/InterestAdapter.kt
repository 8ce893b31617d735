/*
 * Renders a list of strings as interest cards, one InterestCardViewHolder per entry, each bound
 * with its string and position.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.InterestCardViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.InterestCardViewHolder

class InterestAdapter: RecyclerView.Adapter<BaseViewHolder<String>>() {

    companion object {
        private const val TAG: String = "InterestAdapter"
    }

    //存放数据集合
    private var data: List<String> = mutableListOf()

    /**
     * Swaps the list reference without sending any change notification, so the caller must notify
     * the adapter or set the data before it is attached. The passed list is held rather than
     * copied, so later changes to it show up on the next bind.
     */
    fun setData(data: List<String>) {
        this.data = data
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        Log.d(TAG, "onCreateViewHolder()")
        // An out-of-range position leaves the holder unbound instead of throwing.
        if (data.size > position) {
            //当前列表存在，并且没有超过最大列表的位置
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<String> {
        Log.d(TAG, "onCreateViewHolder()")

        val itemBinding =
            InterestCardViewHolderBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.interest_card_view_holder,
                    parent, false
                ),
            )
        return InterestCardViewHolder(itemBinding)
    }
}
