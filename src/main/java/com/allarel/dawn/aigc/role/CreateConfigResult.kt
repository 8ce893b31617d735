/*
 * Parcelable result carrying a config, a goods list and a switch string; requestId is its only
 * non-nullable field.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

const val GOOD_CUSTOM_PRICE = "nsfwSelf"

@Parcelize
data class CreateConfigResult(
    val config: Config?,
    val goodsList: List<Goods>?,
    val nsfwSwitch: String?,
    val requestId: String
) : Parcelable
