/*
 * A parcelable request body of optional user profile fields; every field defaults to null, and
 * only genderPref can be reassigned.
 */
package com.allarel.dawn.aigc.common.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserUpdateRequestBody (
    val birthday: String? = null,
    val email: String? = null,
    val imgUrl: String? = null,
    val nickname: String? = null,
    val password: String? = null,
    val sex: Int? = null,
    val signature: String? = null,
    val userId: String? = null,
    var genderPref: Int? = null
): Parcelable
