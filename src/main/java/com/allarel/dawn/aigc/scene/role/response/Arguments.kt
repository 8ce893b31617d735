/*
 * Parcelable pair of an optional gender type and the original prompt.
 */
package com.allarel.dawn.aigc.scene.role.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Arguments(
    val genderType: Int?,
    val originalPrompt: String
) : Parcelable
