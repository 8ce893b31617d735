/*
 * A rounded container listing resource prices. setData inflates one row per ResourcePriceResp into
 * introListView, setting the resource name and its posted price, with the price in a bold digit
 * font.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinPriceIntroBinding
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinPriceItemBinding

class CoinPriceIntroView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundCornerConstraintLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding = MemberCoinPriceIntroBinding.inflate(inflater, this)

    /**
     * Rows are appended and never cleared, so calling this twice lists every entry twice; a null
     * list adds nothing.
     */
    fun setData(list: List<ResourcePriceResp>?) {
        list.orEmpty().forEach {
            // Attaching to parent with true adds each row to introListView immediately, in list
            // order.
            MemberCoinPriceItemBinding.inflate(
                inflater,
                binding.introListView,
                true
            ).apply {
                try {
                    // A font that fails to load leaves this row's price in the default typeface.
                    valueView.typeface = getDxmDigitBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                nameView.setText(it.resourceName.toString())
                valueView.setText(it.postedPrice.toString())
            }
        }
    }
}
