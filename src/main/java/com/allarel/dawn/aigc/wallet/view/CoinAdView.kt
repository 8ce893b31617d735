/*
 * Shows a rewarded-ad card with the coin amount per ad and a watched/limit counter, and starts the
 * ad through its host CoinFreeFragment when tapped. The card stays hidden until setData gets an
 * enabled reward setting, which is also the only place the fragment is stored. onAdEarn later
 * redraws just the counter and amount from the returned setting. Taps before setData only log the
 * click.
 */
package com.allarel.dawn.aigc.wallet.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardAdSetting
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardRetResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardSetResp
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinLayoutAdBinding
import com.allarel.dawn.aigc.wallet.CoinFreeFragment
import com.allarel.dawn.aigc.wallet.WalletActivity

@SuppressLint("SetTextI18n")
class CoinAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = MemberCoinLayoutAdBinding.inflate(LayoutInflater.from(context), this)

    private var fragment: CoinFreeFragment? = null

    init {
        visibility = View.GONE
        // The click is logged under the home page id when hosted by WalletActivity, otherwise
        // under the pop-up page id.
        binding.root.debounceClick {
            val pageId = if (context is WalletActivity) {
                PageIds.PAGE_ID_COIN_HOME_FREE
            } else {
                PageIds.PAGE_ID_COIN_POP_FREE
            }
            StatisticsUtil.clickEvent(pageId, "看视频")
            fragment?.showRewardAd()
        }

        binding.tvCoinNum?.let {
            // If the digit font fails to load, the error is printed and the default typeface
            // stays.
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.progressView?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 看完激励广告后刷新进度
     */
    fun onAdEarn(data: RewardRetResp) {
        setProgress(data.rewardAdSetting)
    }

    /**
     * 设置广告次数
     */
    fun setData(fragment: CoinFreeFragment, reward: RewardSetResp?) {
        // A null setting or isEnable() returning false hides the card and leaves any earlier
        // fragment in place.
        if (reward == null || reward.isEnable() == false) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        this.fragment = fragment

        setProgress(reward.rewardAdSetting)
    }

    fun setProgress(setting: RewardAdSetting?) {
        // Counts arrive as strings. Missing or non-numeric values become 0, and the watched count
        // is capped at the limit, so limitNum "5" with countNum "7" shows "(5/5)". A null setting
        // shows "(0/0)" and "+".
        val totalCount = setting?.limitNum?.toIntOrNull() ?: 0
        val currentCount = (setting?.countNum?.toIntOrNull() ?: 0).coerceAtMost(totalCount)
        binding.progressView.text = "($currentCount/$totalCount)"
        binding.tvCoinNum.text = "+${setting?.sendNum ?: ""}"
    }

}
