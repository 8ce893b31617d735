/*
 * Purchase record linking a store order to local order, account and SKU.
 */
package com.allarel.dawn.aigc.pay

data class PayPurchase(
    // 订单ID
    val orderId : String?
){
    var localOrderId: String? = null

    var skuId: String? = null

    var signature: String? = null

    // 订单购买时间
    var purchaseTime:Long = 0L

    // 订单购买令牌
    var purchaseToken : String? = null

    // 订单状态码
    var purchaseState : Int = 0

    var localAccountId: String? = null

    /**
     * Untyped holder for the source purchase; callers must cast it.
     */
    var origin: Any? = null

}
