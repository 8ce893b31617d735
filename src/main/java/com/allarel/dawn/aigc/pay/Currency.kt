/*
 * Immutable currency record holding a name, a unit and an optional remark that may be null.
 */
package com.allarel.dawn.aigc.pay

data class Currency (
    val name: String,
    val unit: String,
    val remark: String?
)
