/*
 * Parcelable record of an NPC id, intimacy product code, order number and nullable payment status,
 * with @Parcelize generating the parceling code.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiPayStatus(
    val npcId: String,
    val intimacyProductCode:String,
    val orderNo: String,
    val paymentStatus: Int?,
) : Parcelable
