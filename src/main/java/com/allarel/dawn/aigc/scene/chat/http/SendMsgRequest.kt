/*
 * Holds one outgoing chat message plus its ids; the final three fields are nullable.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class SendMsgRequest(
    val curMessage: String,
    val dialogueId: String,
    val digest: String,
    val npcId: String,
    val storyId: String,
    val requestType: Int?,
    val instruct: String?,
    val deepThinking: Int?
)
