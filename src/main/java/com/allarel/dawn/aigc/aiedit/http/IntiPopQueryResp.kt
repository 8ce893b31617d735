/*
 * Parcelable response describing an intimacy level, its round range, an optional amount and three
 * optional popup contents. @SerializedName maps the longer JSON keys onto the shorter popup
 * property names, and @Parcelize generates the Parcelable code so the whole result can travel in a
 * Bundle or Intent.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import com.allarel.dawn.aigc.role.IntiLockPop
import com.allarel.dawn.aigc.role.IntiUnlockPop
import com.allarel.dawn.aigc.role.IntiUpPop
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiPopQueryResp (
    val amount: String?,
    val endRounds: String,

    val intimacyLevel: Int,
    val intimacyProductCode: String,
    val languageType: String,
    @SerializedName(value = "intimacyLevelLockPopupContent")
    val levelLockPop : IntiLockPop?,
    @SerializedName(value = "intimacyLevelPopupContent")
    val levelUnlockPop : IntiUnlockPop?,

    @SerializedName(value = "levelUpPopupContent")
    val levelUpPop : IntiUpPop?,


    val startRounds: String
) : Parcelable
