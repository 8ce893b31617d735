/*
 * Immutable request value; requestType and instruct have no defaults, so callers must pass null
 * explicitly to omit them.
 */
package com.allarel.dawn.aigc.aiedit.http

data class SendMsgRequest(
    val curMessage : String,
    val dialogueId : String,
    val digest : String,
    val npcId : String,
    val storyId : String,
    val requestType:Int?,
    val instruct : String?
)
