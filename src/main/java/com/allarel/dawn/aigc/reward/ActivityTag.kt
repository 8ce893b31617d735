/*
 * Activity tag that can be sent in a Parcel; @Parcelize generates the code, and defaults allow
 * no-argument construction.
 */
package com.allarel.dawn.aigc.reward

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityTag(
    var description: String? = null,
    var id: Long? = 0,
    var name: String? = null,
    var status: Int? = 0,
    var tagType: Int? = 0
) : Parcelable
