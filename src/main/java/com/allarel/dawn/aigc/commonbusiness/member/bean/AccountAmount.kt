/*
 * Holds a user's account figures, with money amounts kept as strings and an optional list of
 * validity details.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class AccountAmount(
    val accountType: Int,
    /*
    * 余额
    * */
    val balance: String,
    val createdTime: Long,
    val deleted: Int,
    val frozenAmount: String,
    val modifiedTime: Long,
    val status: Int,
    val totalAmount: String,
    val userId: String,
    val detail: MutableList<ValidityDetail>? = null
)
