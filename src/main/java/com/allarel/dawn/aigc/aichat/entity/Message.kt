/*
 * Message value pairing optional content with an optional id; both default to null.
 */
package com.allarel.dawn.aigc.aichat.entity

data class Message(
    val content: String? = null,
    val messageId: String? = null,
)
