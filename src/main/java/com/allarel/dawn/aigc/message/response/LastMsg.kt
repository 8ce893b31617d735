/*
 * Immutable message record in which only content may be null, while commentInfo, mediaInfo and
 * msgType are untyped Any.
 */
package com.allarel.dawn.aigc.message.response

data class LastMsg(
    val commentInfo: Any,
    val content: String?,
    val fromUser: FromUser,
    val id: Int,
    val mediaInfo: Any,
    val msgStatus: String,
    val msgType: Any,
    val timestamp: String
)
