/*
 * Request carrying dialogue, NPC and story ids and a sequence number.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class MsgBackReq(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val sequenceNo: String
)
