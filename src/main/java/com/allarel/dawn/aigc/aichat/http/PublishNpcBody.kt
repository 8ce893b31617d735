/*
 * Holds an NPC id, user id and privateStatus, each defaulting to an empty string.
 */
package com.allarel.dawn.aigc.aichat.http

data class PublishNpcBody(
    val npcId: String? = "",
    val userId: String? = "",
    val privateStatus:String=""
)
