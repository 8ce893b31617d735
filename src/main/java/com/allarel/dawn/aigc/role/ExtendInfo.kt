/*
 * Parcelable holder of two mutable free-text strings, each defaulting to empty.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtendInfo(
    var lifeExperience: String="",
    var personality: String=""
) : Parcelable
