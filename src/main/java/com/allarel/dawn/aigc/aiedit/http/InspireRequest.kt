/*
 * Holds one dialogue, npc and story id plus a list of message ids.
 */
package com.allarel.dawn.aigc.aiedit.http

data class InspireRequest(
    //对话id
    val dialogueId: String,
    //npcId
    val npcId: String,
    //作品id
    val storyId: String,
    //消息id
    val messageIds: List<String>
)
