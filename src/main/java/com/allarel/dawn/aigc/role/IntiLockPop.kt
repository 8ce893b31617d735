/*
 * Parcelable texts for IntiLevel.levelLockPop, read from the JSON key
 * intimacyLevelLockPopupContent.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiLockPop(
    val popupContent: String,
    val title: String,
    val unlockContent: String
):Parcelable{
}
