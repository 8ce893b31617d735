/*
 * Request body pairing nullable NPC and user ids with a privateStatus string.
 */
package com.allarel.dawn.aigc.scene.square.http

data class PublishNpcBody(
    val npcId:String? = "",
    val userId:String? = "",
    val privateStatus:String = "",
)
