/*
 * Chat message payload; sequenceNo is carried as a String.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class SendMsg(
    val messageContent: String,
    val messageSendType: Int,
    val messageId: String,
    val sequenceNo: String,
)
