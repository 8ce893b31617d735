/*
 * Carries one account's identifiers, amounts, status and timestamps; every field is nullable, and
 * every amount, such as balance, is kept as a String.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class Account(
    val accountNumber: String?,
    val accountType: Int?,
    val balance: String?,
    val countryCode: String?,
    val createdTime: Long?,
    val deleted: Int?,
    val frozenAmount: String?,
    val frozenValidityAmount: String?,
    val id: String?,
    val modifiedTime: Long?,
    val status: Int?,
    val totalAmount: String?,
    val userId: String?,
    val validityBalance: String?
)
