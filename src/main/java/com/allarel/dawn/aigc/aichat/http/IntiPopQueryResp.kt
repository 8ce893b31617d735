/*
 * Holds popup data that Gson fills in; the three popup fields map to JSON keys that differ from
 * their property names, and any of them may be null. @Parcelize generates the Parcelable code, so
 * an instance can be passed in a Bundle or Intent.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import com.allarel.dawn.aigc.role.IntiLockPop
import com.allarel.dawn.aigc.role.IntiUnlockPop
import com.allarel.dawn.aigc.role.IntiUpPop
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiPopQueryResp(
    val amount: String?,
    val endRounds: String,
    val intimacyLevel: Int,
    val intimacyProductCode: String,
    val languageType: String,
    @SerializedName("intimacyLevelLockPopupContent")
    val levelLockPop: IntiLockPop?,
    @SerializedName("intimacyLevelPopupContent")
    val levelUnlockPop: IntiUnlockPop?,
    @SerializedName("levelUpPopupContent")
    val levelUpPop: IntiUpPop?,
    val startRounds: String,
) : Parcelable
