/*
 * Holds user and NPC ids with optional profile fields, Parcelable so it can be passed between
 * Android components.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only name and userDesc can be reassigned after construction; isStory defaults to true.
 */
@Parcelize
data class ProfileParam(
    val userId :String,
    val npcId :String,
    var name:String? = null,
    var userDesc:String? = null,
    val npcName :String? = null,
    val storyId: String? = null,
    val dialogueId: String? = null,
    val isStory: Boolean = true
) : Parcelable
