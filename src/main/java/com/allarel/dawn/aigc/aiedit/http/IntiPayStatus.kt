/*
 * Order record for an npc's intimacy product, made Parcelable by the generated @Parcelize code;
 * paymentStatus may be null.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IntiPayStatus(val npcId: String, val intimacyProductCode: String, val orderNo: String, val paymentStatus: Int?) :Parcelable
