/*
 * Request data naming a character, its type, a voice name and an enabled flag held as an Int.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class TtsConfigSetReq(
    var characterId: String? = null,
    var characterType: Int? = null,
    var enabled: Int? = null,
    var voiceName: String? = null,
)
