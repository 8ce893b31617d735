/*
 * Mutable parcelable holder of chat and story identifiers plus mode flags, passed whole between
 * Android components.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, and every property has a default.
 */
@Parcelize
data class AiRoleId(
    var dialogueId: String? = null,
    var inspireForStory: Boolean = false,
    var isStoryModel: Boolean = false,
    var businessType: Int = 1,
    var recordId: String? = null,
    var isStorySetModel: Boolean = false,
    var inputContent: String? = null,
    var storyRecordId: String? = null,
    var answerId: Long? = null
) : Parcelable
