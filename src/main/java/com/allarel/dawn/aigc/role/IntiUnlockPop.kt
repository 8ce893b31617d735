/*
 * Same fields as IntiLockPop; IntiLevel.levelUnlockPop reads it from intimacyLevelPopupContent.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiUnlockPop(
    val popupContent: String,
    val title: String,
    val unlockContent: String
):Parcelable{
}
