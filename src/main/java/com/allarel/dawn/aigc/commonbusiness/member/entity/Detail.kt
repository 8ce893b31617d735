/*
 * Immutable record of a count, price, spec and remark, with creator, modifier, their timestamps
 * and an update version string.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Detail(
    val countryCode: String,
    val createTimestamp: Long,
    val createUser: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val num: Int,
    val price: Double,
    val remark: String,
    val spec: String,
    val updateVersion: String
)
