/*
 * Holds one message's ids, content and digest; only messageType, sequenceNo and bussType are
 * non-nullable.
 */
package com.allarel.dawn.aigc.aichat.http

data class SteamData(
    val dialogueId: String?,
    val digest: String?,
    val messageContent: String?,
    val messageId: String?,
    val messageSendType: String?,
    val messageType: Int,
    val sequenceNo: Int,
    val bussType: String
)
