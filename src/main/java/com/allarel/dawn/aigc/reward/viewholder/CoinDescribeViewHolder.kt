/*
 * Shows a Detail's title and body, writing an empty string for either null field so a recycled row
 * keeps no old text.
 */
package com.allarel.dawn.aigc.reward.viewholder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.reward.Detail
import com.allarel.dawn.aigc.reward.databinding.CoinDescribeViewholderBinding

class CoinDescribeViewHolder(val binding: CoinDescribeViewholderBinding) :
    BaseViewHolder<Detail>(binding.root) {
    override fun onBind(data: Detail, position: Int) {
        binding.tvTitle.text = data.title ?: ""
        binding.tvDetail.text = data.detail ?: ""
    }
}
