/*
 * Holds a coin record with a count, a goods id and a currency string, and nests a Cur that
 * data-class equality compares field by field.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class Coin(
    val coinNum: Int,
    val createTimestamp: Long,
    val createUser: String,
    val cur: Cur,
    val currency: String,
    val goodsId: String,
    val id: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val updateVersion: String
)
