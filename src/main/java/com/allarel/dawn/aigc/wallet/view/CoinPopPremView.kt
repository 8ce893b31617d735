/*
 * A price card for one goods item showing the coin amount, a bonus tag image and the price text.
 * The XML attribute coinPremPlus picks the plus or premium badge and the period text colour. init
 * applies the bold fonts and reads that attribute once, so later changes to it have no effect.
 * setData fills the card or hides it.
 */
package com.allarel.dawn.aigc.wallet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getDxmLatinBoldFont
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.my.member.R
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinPopPriceBinding

@SuppressLint("SetTextI18n")
class CoinPopPremView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater = LayoutInflater.from(context)

    private val binding = MemberCoinPopPriceBinding.inflate(inflater, this)

    init {
        // A font that fails to load is only logged, and the view keeps its default typeface.
        try {
            binding.coinNumView.typeface = getDxmLatinBoldFont()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            binding.moneyView.typeface = getDxmDigitBoldFont()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With null attrs the attribute reads as its default, so the card shows the premium style.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CoinPopPremView)
        val premPlus = typedArray.getBoolean(R.styleable.CoinPopPremView_coinPremPlus, false)
        typedArray.recycle()

        binding.premView.setImageResource(
            if (premPlus) {
                R.drawable.member_coin_pop_plus
            } else {
                R.drawable.member_coin_pop_premium
            }
        )
        binding.periodView.setTextColor(if (premPlus) {
            0xFFF2C992.toInt()
        } else {
            0xFFEAEBF6.toInt()
        })
    }

    fun setData(info: GoodInfo?) {
        // A null item hides the card and returns early, leaving the previous text and image in the
        // bindings.
        setVisibility(if (info == null) GONE else VISIBLE)
        if (info == null) {
            return
        }
        // The bonus total takes precedence over the base coin count; for example, a bonus total of
        // 120 with coinNum 100 shows 120, and an empty text appears when both are null.
        val coinNum = info.goodsBonusInfo?.totalAmount ?: info.coin?.coinNum
        binding.coinNumView.setText(coinNum?.toString() ?: "")
        binding.tagView.load(info.goodsBonusInfo?.iconPicture ?: "")
        binding.moneyView.setText(PayUtils.getGoodPriceTxt(info))
    }
}
