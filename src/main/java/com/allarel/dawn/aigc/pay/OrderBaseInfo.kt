/*
 * Order record created from a goods code; every other field is mutable and is filled in
 * afterwards.
 */
package com.allarel.dawn.aigc.pay

/**
 * Only goodsCode is in the constructor, so equals, hashCode, copy and toString use it alone. Two
 * orders with the same code but different amounts compare equal.
 */
data class OrderBaseInfo (
                          val goodsCode: String) {
    var id: String? = null
    var currency: String? = "JPY"
    var cur: Currency? = null
    var rightId: String? = null
    var goods: Goods? = null
    var scene: String? = null
    var orderType = 0
    var transaction: Transaction?=null
    var refund: Refund?=null
    var statuses: List<Status>?=null
    var detail: Detail?=null
    var ip: String? = null
    var amount = 0.0
    var equipment: String? = null
    var osVersion: String? = null
    var appVersion: String? = null
    var updateVersion: String? = null
    var createTimestamp: Long = 0
}
