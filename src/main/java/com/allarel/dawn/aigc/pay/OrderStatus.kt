/*
 * Status reply for one order; equals and hashCode compare only orderId.
 */
package com.allarel.dawn.aigc.pay

data class OrderStatus(
    // 订单ID
    val orderId : String
){
    var id: String? = null

    var updateVersion: String? = null
    // 消息
    val message : String? = null

    // 状态码
    val status:Int = 0
}
