/*
 * Parcelable holder pairing display and example text with a type and optional integer value.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Element(
    val display: String?,
    val example: String?,
    val type: String?,
    val value: Int?
):Parcelable
