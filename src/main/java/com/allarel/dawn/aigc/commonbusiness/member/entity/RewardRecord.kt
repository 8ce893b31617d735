/*
 * Holds one reward entry with every field nullable; the amount is a String, type and send status
 * are Int codes, and dates are Long timestamps.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class RewardRecord(
    val businessId: String?,
    val createTimestamp: Long?,
    val createUser: String?,
    val customId: String?,
    val id: String?,
    val modifyTimestamp: Long?,
    val modifyUser: String?,
    val remark: String?,
    val rewardAmount: String?,
    val rewardType: Int?,
    val sendDate: Long?,
    val sendStatus: Int?,
    val transactionId: String?,
    val updateVersion: String?,
    val userId: String?
)
