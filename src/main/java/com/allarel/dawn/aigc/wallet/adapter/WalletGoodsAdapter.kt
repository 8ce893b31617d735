/*
 * Binds coin purchase goods into rows of wallet_good_viewholder. Each holder sets bold fonts once
 * when it is created. After that, bind fills in the price text from PayUtils, the goods image and
 * the coin amount for every item it shows.
 */
package com.allarel.dawn.aigc.wallet.adapter

import android.view.View
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getDxmLatinBoldFont
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.WalletGoodViewholderBinding

class WalletGoodsAdapter : CommonAdapter<GoodInfo>() {
    override fun getLayoutId() = R.layout.wallet_good_viewholder

    override fun createViewHolder(itemView: View): CommonHolder<GoodInfo> {
        val binding = WalletGoodViewholderBinding.bind(itemView)
        return WalletGoodViewHolder(binding)
    }

    inner class WalletGoodViewHolder(private val binding: WalletGoodViewholderBinding) :
        CommonHolder<GoodInfo>(binding.root) {

        /**
         * Typefaces do not change from item to item, so they are set once per holder here. If a
         * font fails to load, the stack trace is printed and the view keeps its default typeface.
         */
        init {
            binding.tvPrice?.let {
                try {
                    it.typeface = getDxmDigitBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            binding.tvCoinNum?.let {
                try {
                    it.typeface = getDxmLatinBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun bind(data: GoodInfo, position: Int) {
            binding.tvPrice.text = PayUtils.getGoodPriceTxt(data)

            binding.coinIcon.load(data.goodsPic())

            // Uses the bonus actual amount first, then the coin count, then 0. For example, with
            // no bonus info and coinNum 100 it shows "100", and with both missing it shows "0".
            binding.tvCoinNum.text = "${data.goodsBonusInfo?.actualAmount ?: (data.coin?.coinNum ?: 0)}"
        }

    }
}
