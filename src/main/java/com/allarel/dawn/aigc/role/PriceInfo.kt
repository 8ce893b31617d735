/*
 * Mutable parcelable price pair, before and after discount, tagged by a code, each field
 * defaulting to empty.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceInfo(
    var afterDiscountPrice: String? = "",
    var beforeDiscountPrice: String? = "",
    var code: String? = "",
): Parcelable
