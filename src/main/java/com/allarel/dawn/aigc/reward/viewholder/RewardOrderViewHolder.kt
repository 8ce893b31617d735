/*
 * Binds one Category into a selectable list row. The title, a selected marker and the title color
 * all follow isSelected. A click passes the row position to a listener that the owner assigns.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.databinding.RewardListOrderItemBinding
import com.allarel.dawn.aigc.reward.http.bean.Category

class RewardOrderViewHolder(val binding: RewardListOrderItemBinding) :
    BaseViewHolder<Category>(binding.root) {

    companion object {
        private const val TAG = "HomeLableViewHolder"
    }

    /**
     * Assigned by the owner; while it is null, clicks on the row do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    override fun onBind(data: Category, position: Int) {
        // A null name is shown as empty text, so a reused row does not keep the previous item's
        // title.
        binding.tvTitle.text = data.name ?: ""
        binding.imgSelected.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        if (data.isSelected) {
            binding.tvTitle.setTextColor(itemView.context.getColor(R.color.color_00D9D1))
        } else {
            binding.tvTitle.setTextColor(itemView.context.getColor(R.color.white))
        }

        binding.root.doubleClick {
            // Reports the position captured during this bind, not a position looked up when the
            // click happens.
            onItemClickListener?.invoke(position)
        }
    }
}
