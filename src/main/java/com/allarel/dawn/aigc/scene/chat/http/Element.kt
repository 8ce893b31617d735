/*
 * Parcelable data holder with four nullable fields; @Parcelize generates its parcel writing and
 * reading.
 */
package com.allarel.dawn.aigc.scene.chat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Element(
    val display: String?,
    val example: String?,
    val type: String?,
    val value: Int?
) : Parcelable
