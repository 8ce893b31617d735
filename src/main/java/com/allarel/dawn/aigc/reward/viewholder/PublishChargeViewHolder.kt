/*
 * Renders one bounty amount option in the publish charge list: the amount or a personalized label,
 * a shared bounty icon, and colors, backgrounds, mask and font chosen from the Coin's selected and
 * edit flags. Every branch writes both states of each view it touches, so recycled holders carry
 * nothing from the previous item. Clicks go back through the owning PublishChargeAdapter's
 * clickListener, which the adapter must assign to the adapter field.
 */
package com.allarel.dawn.aigc.reward.viewholder

import android.view.View
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.reward.Coin
import com.allarel.dawn.aigc.reward.adapter.PublishChargeAdapter
import com.allarel.dawn.aigc.reward.databinding.PublishChargeViewholderBinding
import com.allarel.dawn.aigc.res.R as I18nR
import com.allarel.dawn.aigc.reward.R as RewardR

class PublishChargeViewHolder(val binding: PublishChargeViewholderBinding) :
    BaseViewHolder<Coin>(binding.root) {
    var adapter: PublishChargeAdapter? = null
    /**
     * Read once at construction, before any bind swaps the font, so rows whose amount is 0 can
     * return to the layout's own typeface after recycling.
     */
    private val defaultTypeface = binding.tvCoin.typeface

    companion object {
        private const val TAG = "PublishChargeViewHolder"
    }

    override fun onBind(data: Coin, position: Int) {
        // The parenthesized personalized label is visible only for a custom entry with a positive
        // amount.
        binding.tvSelf.text = "(" + getString(R.string.Bounty_Editquestion_Personalized_210) + ")"
        data.apply {
            // "customize" marks the custom-amount entry: title 0 shows the personalized label
            // alone, while title 50 shows "50" followed by "(label)".
            if (detail == "customize") {
                if (title > 0) {
                    binding.tvCoin.text = title.toString()
                    binding.tvSelf.visibility = View.VISIBLE
                } else {
                    binding.tvCoin.text =
                        getString(R.string.Bounty_Editquestion_Personalized_210)
                    binding.tvSelf.visibility = View.GONE
                }
            } else {
                binding.tvCoin.text = title.toString()
                binding.tvSelf.visibility = View.GONE
            }
            // The icon URL comes from PublishConfigManager rather than the Coin, so all rows show
            // the same icon, with coin_icon as placeholder and fallback.
            Glide.with(binding.imgCoin).load(PublishConfigManager.getBountyIconUrl())
                .placeholder(RewardR.drawable.coin_icon).error(RewardR.drawable.coin_icon)
                .into(binding.imgCoin)
            // Selection drives root state, star background, both text colors and outline together:
            // 00D9D1 when selected, ECC127 otherwise.
            if (isSelected) {
                binding.root.isSelected = true
                binding.vStarBg.background =
                    binding.root.context.getDrawable(RewardR.drawable.charge_selected_bg)
                binding.tvCoin.setTextColor(getColor(I18nR.color.color_00D9D1))
                binding.tvSelf.setTextColor(getColor(I18nR.color.color_00D9D1))
                binding.vOutline.background =
                    binding.root.context.getDrawable(RewardR.drawable.charge_selected_outline)
            } else {
                binding.root.isSelected = false
                binding.vStarBg.background =
                    binding.root.context.getDrawable(RewardR.drawable.charge_unselected_bg)
                binding.tvCoin.setTextColor(getColor(I18nR.color.color_ECC127))
                binding.tvSelf.setTextColor(getColor(I18nR.color.color_ECC127))
                binding.vOutline.background =
                    binding.root.context.getDrawable(RewardR.drawable.charge_unselected_outline)
            }
            // In edit mode the mask shows and the icon and amount drop to half opacity; tvSelf
            // keeps full alpha.
            if (isEdit) {
                binding.vMask.visibility = View.VISIBLE
                binding.imgCoin.alpha = 0.5f
                binding.tvCoin.alpha = 0.5f
            } else {
                binding.vMask.visibility = View.GONE
                binding.imgCoin.alpha = 1f
                binding.tvCoin.alpha = 1f
            }
            // Non-zero amounts use the digit bold font; if loading it throws, the error is printed
            // and the previous typeface stays. A zero amount, including the custom label text,
            // restores the default typeface.
            if (title != 0) {
                binding.tvCoin?.let {
                    try {
                        it.typeface = getDxmDigitBoldFont()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding.tvCoin.typeface = defaultTypeface
            }
        }

        // With no adapter or listener assigned, a click does nothing.
        binding.root.doubleClick {
            adapter?.clickListener?.invoke(data, position)
        }
    }

}
