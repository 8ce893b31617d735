/*
 * Binds one selectable benefit-value cell. It shows showConstranintText, reports taps with the
 * adapter position through roleRightListener, and colours the text by tier and selection. The
 * listener decides what a selection means, and the cell is re-coloured when the adapter rebinds
 * it.
 */
package com.allarel.dawn.aigc.my.member.viewholder

import android.view.View
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.databinding.RightValueViewHolderBinding
import com.allarel.dawn.aigc.res.R

/**
 * 会员权益list模块
 */
class RightValueViewHolder(val view: View) :
    BaseViewHolder<Resource>(view) {
    private val binding: RightValueViewHolderBinding = RightValueViewHolderBinding.bind(view)

    /**
     * Receives the position captured at bind time; the caller is expected to update isSelected and
     * rebind.
     */
    var roleRightListener: ((Int) -> Unit)? = null

    override fun onBind(data: Resource, position: Int) {
        binding.tvRightValue.text = data.showConstranintText
        Logger.d(
            TAG,
            "isPremiumPlus = ${data.isPremiumPlus}     isSelected = ${
                data.isSelected
            }"
        )

        // The click goes through the project's doubleClick wrapper instead of a plain listener.
        binding.root.doubleClick{
            roleRightListener?.invoke(position)
        }
        // The colour changes only when both flags are non-null; otherwise the reused view keeps
        // its previous colour.
        if (data.isPremiumPlus != null && data.isSelected != null) {
            if (data.isPremiumPlus!!) {
                if (data.isSelected!!) {
                    binding.tvRightValue.setTextColor(getColor(R.color.color_E2C8A6))
                } else {
                    // An unselected cell uses the same grey in both tiers; only the selected
                    // colour differs.
                    binding.tvRightValue.setTextColor(getColor(R.color.color_999999))
                }
            } else {
                if (data.isSelected!!) {
                    binding.tvRightValue.setTextColor(getColor(R.color.color_C7C8D4))
                } else {
                    binding.tvRightValue.setTextColor(getColor(R.color.color_999999))
                }
            }
        }
    }

    companion object {
        private const val TAG = "RoleRightViewHolder"
    }
}
