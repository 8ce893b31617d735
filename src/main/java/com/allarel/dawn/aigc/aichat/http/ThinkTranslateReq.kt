/*
 * Bundles dialogue, npc, story and model message ids with text; modificationType defaults to 19.
 */
package com.allarel.dawn.aigc.aichat.http

data class ThinkTranslateReq(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val modelMessageId: String,
    val message: String,
    val modificationType : Int = 19
)
