/*
 * Holds one chat message; only its content can be reassigned after creation.
 */
package com.allarel.dawn.aigc.chat

data class ChatMessage(
    val createTimestamp: Long?,
    val dialogueId: String?,
    val npcId: String?,
    var messageContent: String?
)
