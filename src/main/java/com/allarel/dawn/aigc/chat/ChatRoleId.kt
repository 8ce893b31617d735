/*
 * Parcelable pair of story and NPC ids, with a mutable dialogue id defaulting to null and isRabbit
 * defaulting to false.
 */
package com.allarel.dawn.aigc.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoleId(
    val storyId: String,
    val npcId: String,
    var dialogueId: String? = null,
    var isRabbit: Boolean = false
) : Parcelable
