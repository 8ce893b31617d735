/*
 * Immutable value holder for three non-null id strings and a digest, with generated equality and
 * copy.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class MsgDeleteRequest(
    val dialogueId: String,
    val npcId: String,
    val storyId: String,
    val digest: String
)
