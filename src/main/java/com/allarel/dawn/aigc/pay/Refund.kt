/*
 * Immutable refund record; refundTimestamp is non-null, other fields may be null.
 */
package com.allarel.dawn.aigc.pay

data class Refund(
    val id: String?,
    val code: String?,
    val refundTimestamp: Long,
    val remark: String?
)
