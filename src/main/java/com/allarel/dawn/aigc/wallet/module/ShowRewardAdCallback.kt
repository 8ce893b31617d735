/*
 * When a rewarded ad fails to show, logs the error, drops the view model's current ad so it is not
 * shown again, and shows the member_coin_no_ad toast.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.my.member.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class ShowRewardAdCallback(private val vm:CoinFreeVM) : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Logger.d("CoinFreeVM", "Ad failed to show: ${adError.message}")
        // 广告显示失败，清除当前广告对象
        vm.curRewardAd?.let {
            vm.curRewardAd = null
        }
        showToast(R.string.member_coin_no_ad)
    }
}
