/*
 * Carries user and NPC ids plus optional names and story ids, with isStory defaulting to true;
 * @Parcelize generates Parcelable code so instances can pass between Android components.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileParam(
    val userId: String,
    val npcId: String,
    var name: String? = null,
    var userDesc: String? = null,
    val npcName: String? = null,
    val storyId: String? = null,
    val dialogueId: String? = null,
    val isStory: Boolean = true
) : Parcelable
