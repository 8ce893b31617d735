/*
 * Mutable chat parameters made Parcelable through the Parcelize plugin, so an instance can travel
 * in an Android Intent or Bundle.
 */
package com.allarel.dawn.aigc.aichat.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiChatInfo(
    var dialogueId: String? = null,
    var businessType:Int = 1,//业务类型
    var recordId: String? = null,
    var content: String? = null,
    var messgeId: String? = null,
    var utm_source: String? = null,
    var activeId: String? = null,
    var activeSource: String? = null,
) :Parcelable
