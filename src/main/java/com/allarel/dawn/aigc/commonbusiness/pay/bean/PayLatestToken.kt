/*
 * Pairs a purchaseToken with an orderId; both are nullable and neither has a default.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class PayLatestToken(
        val purchaseToken: String?,
        val orderId: String?
)
