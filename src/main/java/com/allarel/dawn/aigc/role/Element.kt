/*
 * Parcelable record of four nullable strings, all defaulting to empty, so it can be built with no
 * arguments.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Element(

    val display: String? = "",

    val example: String? = "",

    val type: String? = "",

    val value: String? = ""

): Parcelable
