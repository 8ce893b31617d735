/*
 * Carries the dialogue, NPC and story ids plus a list of message ids.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class InspireRequest(
    val dialogueId: String,  // 剧情id
    val npcId: String,       //  npcId
    val storyId: String,     // 小说id
    val messageIds: List<String>  //消息ids
)
