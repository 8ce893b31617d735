/*
 * Holds one order as an immutable value: amount, currency, goods code, device, app and OS
 * versions, IP, scene, statuses, transaction, and create and modify records.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * Every property is non-null and must be supplied, and data class equality compares all eighteen.
 */
data class Order(
    val amount: Double,
    val appVersion: String,
    val createTimestamp: Long,
    val createUser: String,
    val cur: Cur,
    val currency: String,
    val detail: Detail,
    val deviceId: String,
    val goodsCode: String,
    val id: String,
    val ip: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val osVersion: String,
    val scene: String,
    val statuses: List<Statuse>,
    val transaction: Transaction,
    val updateVersion: String
)
