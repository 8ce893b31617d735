/*
 * Holds reward-ad counts and limits as nullable strings, plus a mutable on/off flag.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardAdSetting(
    val countNum: String?,
    val limitNum: String?,
    val sendNum: String?,
    var switchFlag: Boolean?,
    val userId: String?
)
