/*
 * Request body with a nullable NPC id and masterState defaulting to 1.
 */
package com.allarel.dawn.aigc.scene.square.http

data class NpcReadBody(
    val npcId:String? = "",
    val masterState:Int = 1
)
