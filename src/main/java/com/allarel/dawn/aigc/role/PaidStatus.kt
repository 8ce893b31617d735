/*
 * Parcelable group of Element entries whose nullable example, name and pageType fields default to
 * empty.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaidStatus(
    val elements: List<Element>,
    val example: String? = "",
    val name: String? = "",
    val pageType: String? = ""
):Parcelable
