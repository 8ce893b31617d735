/*
 * Status code with an optional message that defaults to null.
 */
package com.allarel.dawn.aigc.pay

data class Status(
    // 状态码
    val status: Int,

    // 消息
    val message: String? = null

)
