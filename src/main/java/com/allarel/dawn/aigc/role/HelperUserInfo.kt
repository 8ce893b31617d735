/*
 * Parcelable record of three read-only user strings, any of which may be null.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelperUserInfo(
    val userId: String?,
    val headUrl: String?,
    val nickName: String?
) : Parcelable
