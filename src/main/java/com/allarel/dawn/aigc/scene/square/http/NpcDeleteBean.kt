/*
 * Request body for deleteNpc; the npcId default applies only when the object is built in Kotlin.
 */
package com.allarel.dawn.aigc.scene.square.http

data class NpcDeleteBean(
    val npcId: String? = ""
)
