/*
 * Parcelable price reply pairing an optional pay token with a required PriceInfo.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceResponse(
	val payToken: String? = "",
	val priceInfo: PriceInfo
):Parcelable
