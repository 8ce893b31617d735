/*
 * NPC badge record. Every field is nullable but defaults to empty or zero.
 */
package com.allarel.dawn.aigc.scene.square.http

data class NpcBadge(
    val id: String? = "",
    val showStyleId: String? = "",
    val jumpUrl: String? = "",
    val subType: Int? = 0,
    val type: Int? = 0
)
