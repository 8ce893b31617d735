package com.allarel.dawn.aigc.scene.chat.http

/**
 * Only sequenceNo may be omitted; it then defaults to an empty string.
 */
data class GetMsgRequest(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val sequenceNo:String = "",
    )
