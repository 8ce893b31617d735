/*
 * Mutable Parcelable holder of dialogue, record, story record and answer ids, input text and mode
 * flags.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from these constructor properties.
 */
@Parcelize
data class AiRoleId(
    var dialogueId: String? = null,   // 会话id
    var inspireForStory: Boolean = false,
    var isStoryModel: Boolean = false,
    var businessType: Int = 1,
    var recordId: String? = null,
    var isStorySetModel: Boolean = false,
    var inputContent: String? = null,
    var storyRecordId: String? = null,
    var answerId: Long? = null,
) : Parcelable
