/*
 * Immutable record of an order id with an integer status and remark, plus creation and
 * modification audit fields.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Statuse(
    val createTimestamp: Long,
    val createUser: String,
    val id: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val orderId: String,
    val remark: String,
    val status: Int,
    val updateVersion: String
)
