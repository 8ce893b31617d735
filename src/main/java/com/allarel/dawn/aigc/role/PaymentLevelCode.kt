/*
 * Parcelable Element list; example, name and pageType may be null but default to empty strings.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentLevelCode(
    val elements: List<Element>,
    val example: String? = "",
    val name: String? = "",
    val pageType: String? = ""
):Parcelable
