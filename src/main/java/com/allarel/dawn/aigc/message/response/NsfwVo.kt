/*
 * Payment and subscription status strings, both nullable and defaulting to null.
 */
package com.allarel.dawn.aigc.message.response

data class NsfwVo(
    var isPaid: String? = null,               // 是否支付
    var subscriptionStatus: String? = null     // 订阅状态
)
