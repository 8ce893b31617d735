/*
 * Receives the result of a rewarded-ad load started at curTime and writes it into the CoinFreeVM.
 * It clears adLoading and stores or drops curRewardAd. It then drains pendingCallbacks, passing
 * each one the new AdWrapper on success or null on failure.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

import java.util.UUID

class RewardAdLoadCallback(
        private val curTime: Long,
        private val vm:CoinFreeVM,
        ) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        vm.curRewardAd = null
        vm.adLoading=false
        Logger.e(
            "CoinFreeVM",
            "loadRewardedAd AdFailedToLoad: code=${adError.code}, message=${adError.message}"
        )
        // 通知所有等待的回调加载失败
        vm.pendingCallbacks.toList().apply {
            // Copying and then clearing means a callback that queues a new request while running
            // stays queued for the next load.
            vm.pendingCallbacks.clear()
            forEach { it.invoke(null) }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // With no signed-in user, the verification user id is an empty string.
        val customData = AccountManager.getUserInfo()?.id ?: ""

        val custAdId = "android_" + UUID.randomUUID().toString()

        Logger.i("CoinFreeVM","loadRewardedAd AdLoaded: id=${custAdId}, userId=${customData}, cost=${System.currentTimeMillis() - curTime}")

        // 更新当前广告对象和加载时间
        vm.curRewardAd = AdWrapper(ad, custAdId)
        // Stores the load's start time, not its finish time.
        vm.adLastMills = curTime
        vm.adLoading=false

        // Server-side reward verification receives this user id and the generated ad id.
        val options = ServerSideVerificationOptions.Builder()
            .setUserId(customData)
            .setCustomData(custAdId)
            .build()

        ad.setServerSideVerificationOptions(options)

        // 通知所有等待的回调加载成功
        vm.pendingCallbacks.toList().apply {
            vm.pendingCallbacks.clear()
            forEach { it.invoke(vm.curRewardAd) }
        }
    }
}
