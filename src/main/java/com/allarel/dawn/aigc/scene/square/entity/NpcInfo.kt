/*
 * Mutable NPC profile record; every field is nullable, defaulting to null except follow, which
 * defaults to false.
 */
package com.allarel.dawn.aigc.scene.square.entity

data class NpcInfo(
    var avatarUrl: String? = null,
    var npcId: String? = null,
    var npcImageInfo: NpcImageInfo? = null,
    var npcIntro: String? = null,
    var npcName: String? = null,
    var follow: Boolean? =false,
    var createUser: String? = null
)
