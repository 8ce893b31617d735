/*
 * Parcelable result with a nullable join flag and a nullable invited-user list.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MgmInfo(
    val joinFlag: Boolean?,
    val inviteUserInfoList: List<HelperUserInfo>?
) : Parcelable
