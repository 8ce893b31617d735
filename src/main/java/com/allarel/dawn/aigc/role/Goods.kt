/*
 * Immutable Parcelable record of an item's code, currency, day count and price bounds, passed
 * between Android components.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only result can be reassigned after construction, and no field has a default.
 */
@Parcelize
data class Goods(
    val code: String,
    val currencyName: String,
    val currencyUnit: String,
    val days: Int,
    val daysSpec: String,
    val price: Int,
    val priceMax: Int,
    val priceMin: Int,
    var result: String
) : Parcelable
