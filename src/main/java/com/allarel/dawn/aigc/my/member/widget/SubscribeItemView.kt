/*
 * Renders one subscription product card. updateData stores the plus flag and fills the coin
 * amounts, plus the optional bonus display, from a GoodInfo. setSelect then restyles the card as
 * selected or unselected using that stored flag. Call updateData first: if setSelect runs before
 * it, isPlus is still false and the card gets premium styling. In both branches,
 * MemberModelManager's rights checks decide whether the status badge shows.
 */
package com.allarel.dawn.aigc.my.member.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmLatinBoldFont
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberSubscribeItemBinding

class SubscribeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Assigned in init, so it is non-null for the rest of the view's life in this code.
     */
    var binding: MemberSubscribeItemBinding? = null

    /**
     * Written only by updateData and read by setSelect to choose the plus or premium drawables.
     */
    var isPlus: Boolean = false

    init {
        // Passing this as the parent attaches the inflated views directly to this layout.
        binding = MemberSubscribeItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun updateData(isPlus:Boolean,goodInfo: GoodInfo){
        this.isPlus = isPlus
        // A missing coin or coinNum displays "0".
        binding?.coinNum?.text = (goodInfo.coin?.coinNum ?: 0).toString()
        // Each font assignment has its own try, so a failure on one view neither skips the others
        // nor aborts the rest of updateData.
        try {
            binding?.coinNum?.typeface = getDxmLatinBoldFont()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding?.coinDesc?.typeface = getDxmLatinBoldFont()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding?.coinActivityNum?.typeface = getDxmLatinBoldFont()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding?.coinRealNum?.typeface = getDxmLatinBoldFont()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // Visibility changes only when bonus info exists. For example, totalAmount 120 and
        // actualAmount 100 hide coinNum and show "120" and "100" instead.
        if(goodInfo.goodsBonusInfo != null){
            binding?.coinNum?.visibility = GONE
            binding?.coinActivityNum?.visibility = VISIBLE
            binding?.coinActivityRealNumLayout?.visibility = VISIBLE
            binding?.coinActivityNum?.text = (goodInfo.goodsBonusInfo?.totalAmount?:0).toString()
            binding?.coinRealNum?.text = (goodInfo.goodsBonusInfo?.actualAmount?:0).toString()
            binding?.activityMark?.visibility = VISIBLE
            // The mark becomes visible even without an icon, but load runs only when an icon is
            // present.
            goodInfo.goodsBonusInfo?.iconPicture?.let {
                binding?.activityMark?.load(it)
            }
        }
    }

    fun setSelect(isSelect:Boolean) {
        // Logs the stored isPlus alongside the requested state.
        Logger.d("AAA", "setSelect,isPlus=$isPlus,isSelect=$isSelect")
        if (isPlus) {
            binding?.coinIcon?.setBackgroundResource(R.drawable.member_subscribe_coin_plus)
            // The badge shows only when the user has the plus right and the old subscription is
            // not valid.
            if(MemberModelManager.isPlusRight() && !MemberModelManager.isOldSubscribeValid()){
                binding?.statusView?.visibility = VISIBLE
                binding?.statusView?.setBackgroundResource(R.drawable.member_subscribe_status_plus_bg)
            }
            else {
                binding?.statusView?.visibility = GONE
            }

            // Selecting swaps bg1 out (GONE) for bg2. Deselecting makes bg2 INVISIBLE, so it keeps
            // its layout space.
            if (isSelect) {
                binding?.coinNum?.setTextColor(getColor(R.color.member_color_F2C992))
                binding?.signView?.setBackgroundResource(R.drawable.member_subscribe_item_plus_focus)
                setBackgroundResource(R.drawable.member_subscribe_item_plus_focus_bg)
                binding?.bg1?.visibility = View.GONE
                binding?.bg2?.visibility = View.VISIBLE
            } else {
                binding?.coinNum?.setTextColor(getColor(R.color.member_color_EAEBF6))
                binding?.signView?.setBackgroundResource(R.drawable.member_subscribe_item_plus_normal)
                setBackgroundResource(R.drawable.member_subscribe_item_normal_bg)
                binding?.bg1?.visibility = View.VISIBLE
                binding?.bg2?.visibility = View.INVISIBLE
            }
        } else {
            // Mirrors the plus branch, but checks the premium right and uses the premium badge.
            if (MemberModelManager.isPremiumRight()&& !MemberModelManager.isOldSubscribeValid()) {
                binding?.statusView?.visibility = VISIBLE
                binding?.statusView?.setBackgroundResource(R.drawable.member_subscribe_status_premium_bg)
            }
            else {
                binding?.statusView?.visibility = GONE
            }

            binding?.coinIcon?.setBackgroundResource(R.drawable.member_subscribe_coin_premium)

            if (isSelect) {
                binding?.coinNum?.setTextColor(getColor(R.color.member_color_EAEBF6))
                binding?.signView?.setBackgroundResource(R.drawable.member_subscribe_item_premium_focus)
                setBackgroundResource(R.drawable.member_subscribe_item_premium_focus_bg)
                binding?.bg1?.visibility = View.GONE
                binding?.bg2?.visibility = View.VISIBLE
            } else {
                // The premium text color matches the selected state, so only the backgrounds and
                // the sign change.
                binding?.coinNum?.setTextColor(getColor(R.color.member_color_EAEBF6))
                binding?.signView?.setBackgroundResource(R.drawable.member_subscribe_item_premium_normal)
                setBackgroundResource(R.drawable.member_subscribe_item_normal_bg)
                binding?.bg1?.visibility = View.VISIBLE
                binding?.bg2?.visibility = View.INVISIBLE
            }
        }
    }
}
