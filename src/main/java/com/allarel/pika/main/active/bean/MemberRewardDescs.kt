/*
 * Parcelable reward description record whose fields, including amount and time values, are all
 * nullable strings.
 */
package com.allarel.pika.main.active.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberRewardDescs(
    val name: String?,
    val desc: String?,
    val picture: String?,
    val amount: String?,
    val expireTime: String?,
    val now: String?,
) : Parcelable
