/*
 * Request data with a required npcId and optional npc and user genders.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class TtsConfigReq(
    var npcId: String,
    var npcGender: Int? = null,
    var userGender: Int? = null,
)
