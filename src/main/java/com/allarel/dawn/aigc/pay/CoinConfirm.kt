/*
 * Carries a single order id as an immutable value compared by content.
 */
package com.allarel.dawn.aigc.pay

data class CoinConfirm (val orderId: String)
