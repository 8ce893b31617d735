/*
 * Pairs a loaded Google rewarded ad with a string id.
 */
package com.allarel.dawn.aigc.wallet.module

import com.google.android.gms.ads.rewarded.RewardedAd

data class AdWrapper(val rewardedAd: RewardedAd, val id:String)
