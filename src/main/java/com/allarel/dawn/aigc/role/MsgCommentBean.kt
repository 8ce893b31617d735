/*
 * Parcelable record of a comment target's type, defaulting to dialogue message, plus its id and
 * integer action.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgCommentBean(
    val targetType: String = "DIALOGUE_MESSAGE",

    val targetId: String,

    val actionType: Int
) : Parcelable
