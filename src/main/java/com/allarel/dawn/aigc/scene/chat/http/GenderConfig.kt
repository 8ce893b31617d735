/*
 * Mutable pair of nullable gender codes for the npc and the user, both null by default.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class GenderConfig(
    var npcGender: Int? = null,
    var userGender: Int? = null
)
