/*
 * Holds one activity entry whose fields may all be missing, with checks on its participation
 * status and its reward list.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Activity(
    val activityType: Int? = null,
    val description: String? = null,
    val endTime: String? = null,
    val id: String? = null,
    val periodType: Int? = null,
    val rewardDescs: List<RewardInfo>? = null,
    val startTime: String? = null,
    var status: Int? = null,
    val title: String? = null ,
    var inviteCode: String? = null,
    var participationStatus: Int? = null ,

    ) {

    /**
     * Returns true only when participationStatus is 2 or 3; null or any other value falls through
     * both checks to false.
     */
    fun todaySigned(): Boolean {
        if (participationStatus == null || participationStatus != 2) {
            if (participationStatus == null || participationStatus != 3) {
                return false
            }
        }
         return true
    }

    /**
     * A null or empty rewardDescs list makes the entry invalid.
     */
    fun valid(): Boolean{
        return  !(rewardDescs == null || rewardDescs.isEmpty())
    }
    // ActivityType : 1 每日签到 13 广告双倍奖励 2 - 邀请好友 3邀请码

}
