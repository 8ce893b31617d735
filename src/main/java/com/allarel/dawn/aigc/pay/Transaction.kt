/*
 * Carries one purchase result; only the receipt timestamp and time limit are non-null.
 */
package com.allarel.dawn.aigc.pay

import androidx.annotation.Keep

@Keep
data class Transaction(
    val code:String?,
    val receiptData:String?,
    val receiptTimestamp:Long,
    val timeLimit:Long,
    val orderId:String?
)
