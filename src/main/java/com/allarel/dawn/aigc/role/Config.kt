/*
 * Parcelable holder for the NSFW, paid and payment-level statuses, each nullable, so it can be
 * carried inside Android bundles.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Config(
    val nsfwStatus: NsfwStatus?,
    val paidStatus: PaidStatus?,
    val paymentLevelCode: PaymentLevelCode?
) : Parcelable
