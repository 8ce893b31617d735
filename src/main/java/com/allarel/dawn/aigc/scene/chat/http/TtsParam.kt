/*
 * Parcelable voice settings for a character, convertible to a TtsTag through toTtsTag.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TtsParam(
    var characterType: Int?,
    var ttsId: String?=null,
    var desc: String?=null,
    var characterId:String?=null,
    var enabled:Int?=null,

    var roleId: Int?=null,
    var gender: Int?=null,

    ) : Parcelable {

    fun toTtsTag(): TtsTag {
        // A null ttsId gives an empty name; gender is always 2.
        return TtsTag(name = ttsId?:"", gender = 2)
    }
}
