/*
 * Chat message record; Gson maps the snake_case keys dialogue_id and npc_id, and every field is
 * nullable.
 */
package com.allarel.dawn.aigc.scene.square.http

import com.google.gson.annotations.SerializedName

data class Message(
    val content: String?,
    @SerializedName("dialogue_id") val dialogueId: String?,
    @SerializedName("npc_id") val npcId: String?,
    val timestamp: Long?
)
