/*
 * Immutable value holder for three ids, a model message id, new message text and an integer
 * modification type.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class MsgModifyRequest(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val modelMessageId: String,
    val message: String,
    val modificationType: Int
)
