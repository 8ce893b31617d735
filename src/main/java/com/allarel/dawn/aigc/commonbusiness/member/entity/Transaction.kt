/*
 * Immutable record of a code and a receipt timestamp, plus creation and modification audit fields.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Transaction(
    val code: String,
    val createTimestamp: Long,
    val createUser: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val receiptTimestamp: Long,
    val updateVersion: String
)
