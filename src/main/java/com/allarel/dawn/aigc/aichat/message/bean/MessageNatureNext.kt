/*
 * Immutable pair of integer codes: the next message type and the nature button type.
 */
package com.allarel.dawn.aigc.aichat.message.bean

data class MessageNatureNext(
    val nextMsgType: Int,
    val natureBtnType: Int,
)
