/*
 * Parcelable group of Element entries with optional example, name and pageType labels.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NsfwStatus(
    val elements: List<Element>,
    val example: String? = "",
    val name: String? = "",
    val pageType: String? = ""
):Parcelable
