/*
 * Mutable order record holding quantity, pricing, creator and purchase-token data.
 */
package com.allarel.dawn.aigc.pay

/**
 * Equality and hashCode use only id, not the body fields.
 */
data class OrderDetail(var id: String) {
    var spec: String? = null
    var num = 0
    var discount = 0.0
    var price = 0.0
    var createUser: String? = null
    var remark: String? = null
    var createTimestamp: Long = 0L

    var lastedPurchaseToken: String? = null
    var orders: OrderBaseInfo? = null

}
