/*
 * Immutable value holding one message's content, send type, ID and sequence number.
 */
package com.allarel.dawn.aigc.aiedit.http

data class SendMsg(
    val messageContent: String,
    val messageSendType: Int,
    val messageId: String,
    val sequenceNo: String
)
