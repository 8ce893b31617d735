/*
 * Holds three required string ids (dialogue, story and NPC); none may be null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class CloseRequest(
    val dialogueId: String,
    val storyId: String,
    val npcId: String
)
