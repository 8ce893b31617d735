/*
 * Holds an npcId, nullable and defaulting to empty, and masterState defaulting to 1.
 */
package com.allarel.dawn.aigc.videofeed.bean

data class NpcReadBody(
    val npcId : String? = "",
    val masterState : Int = 1
)
