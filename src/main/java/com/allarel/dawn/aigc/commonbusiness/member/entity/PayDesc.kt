/*
 * Holds payment details, with every field nullable so any may be absent.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class PayDesc(
    val amount: String?,
    val paymentTime: String?,
    val rewardType: Int?,
    val status: Int?,
    val tierId: String?
)
