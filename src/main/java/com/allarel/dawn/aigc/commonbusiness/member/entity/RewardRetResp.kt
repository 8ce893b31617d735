/*
 * Pairs a RewardAdSetting with a RewardRecord; either part may be null.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardRetResp(
    val rewardAdSetting: RewardAdSetting?,
    val rewardRecord: RewardRecord?
)
