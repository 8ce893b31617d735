/*
 * Parcelable login result holding IM id and token, session token, user id, optional nickname and
 * global config.
 */
package com.allarel.dawn.aigc.common.data.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResponseData(
    val imId: String,
    val imToken: String,
    var nickname: String? = "",
    val token: String,
    val userId: String,
    val globalConfig: UserGlobalConfig? = null
) : Parcelable
