/*
 * Payment details; the status and the paid and refunded amounts are all kept as strings.
 */
package com.allarel.dawn.aigc.message.response

data class PayInfoVO(
    val payOrderNo: String, //支付单号
    val tradeName: String,
    val tradeDes: String,
    val payStatus: String,
    val payCount: String,// 支付金额
    val refundCount: String, //退款金额
)
