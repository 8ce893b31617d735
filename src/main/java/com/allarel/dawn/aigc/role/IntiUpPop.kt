/*
 * Immutable Parcelable holder of a popup's title, main text and unlock text.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiUpPop(
    val popupContent: String,
    val title: String,
    val unlockContent: String
) :
    Parcelable
