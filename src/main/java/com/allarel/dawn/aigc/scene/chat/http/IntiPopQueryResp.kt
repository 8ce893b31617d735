/*
 * Holds an intimacy popup query response, parcelable so it can pass between Android components,
 * with Gson mapping three popup-content JSON keys onto shorter property names.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import com.allarel.dawn.aigc.role.IntiLockPop
import com.allarel.dawn.aigc.role.IntiUnlockPop
import com.allarel.dawn.aigc.role.IntiUpPop
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Round counts arrive as strings while intimacyLevel is an Int; amount and all three popup
 * contents may be null.
 */
@Parcelize
data class IntiPopQueryResp (
    val amount: String?,

    val endRounds: String,

    val intimacyLevel: Int,

    val intimacyProductCode: String,

    val languageType: String,

    @SerializedName("intimacyLevelLockPopupContent")
    val levelLockPop : IntiLockPop?,

    @SerializedName("intimacyLevelPopupContent")
    val levelUnlockPop : IntiUnlockPop?,

    @SerializedName("levelUpPopupContent")
    val levelUpPop : IntiUpPop?,

    val startRounds: String
) : Parcelable
