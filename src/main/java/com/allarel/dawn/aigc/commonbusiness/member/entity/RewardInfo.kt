/*
 * Same reward fields as RewardDesc, but amount and status are mutable, and there are helpers for
 * source type and status.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardInfo(
    var amount: String?,
    val desc: String?,
    val expireTime: String?,
    val name: String?,
    val now: String?,
    val picture: String?,
    val rewardType: Int?,
    val tierId: String?,
    val unit: String?,
    val source: Source?,
    var status: Int? = null,
) {
    /**
     * A null source or a source type other than 2 gives false.
     */
    fun isRandom(): Boolean {
        return source?.type == 2
    }


    /**
     * 状态描述
     * 4:已签到
     */
    fun signed(): Boolean {
        // A null status gives false.
        return status != null && status ==4
    }
}
