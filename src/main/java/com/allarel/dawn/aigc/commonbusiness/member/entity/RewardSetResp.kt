/*
 * Decides whether a reward ad setup is usable from its switch flag and ad units.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardSetResp(
    val adUnit: List<AdUnit>?,
    val rewardAdSetting: RewardAdSetting?
) {
    fun isEnable(): Boolean {
        if (rewardAdSetting?.switchFlag == true) {
            // Enabled only when the first valid unit has a non-null, non-empty id.
            unitId()?.apply {
                if (isNotEmpty()) return true
            }
        }
        return false
    }

    /**
     * Null if adUnit is null or no unit passes valid().
     */
    fun unitId(): String? =
        adUnit?.firstOrNull {
            it.valid()
        }?.adUnitId
}
