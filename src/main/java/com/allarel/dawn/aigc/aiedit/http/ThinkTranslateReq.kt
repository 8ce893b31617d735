/*
 * Describes a translate action on one message; modificationType defaults to 19.
 */
package com.allarel.dawn.aigc.aiedit.http

data class ThinkTranslateReq (
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val modelMessageId: String,
    val message: String,
    val modificationType: Int = 19
)
