/*
 * Parcelable title and popup text pair, both nullable and required as arguments.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Explain(

    val title: String?,

    val popupContent: String?

): Parcelable
