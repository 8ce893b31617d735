/*
 * Holds one intimacy level parsed by Gson: its round range, product code, language, amount and
 * optional popup texts.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiLevel(
    val amount: String?,
    val endRounds: String,
    val intimacyLevel: Int,
    @SerializedName("intimacyLevelLockPopupContent") val levelLockPop: IntiLockPop?,
    @SerializedName("intimacyLevelPopupContent") val levelUnlockPop: IntiUnlockPop?,
    @SerializedName("levelUpPopupContent") val levelUpPop: IntiUpPop?,
    val intimacyProductCode: String,
    val languageType: String,
    val startRounds: String,
) : Parcelable {
}
