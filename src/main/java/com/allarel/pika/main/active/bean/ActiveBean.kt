/*
 * Immutable activity record whose Parcelable code the Parcelize plugin generates, so it can travel
 * in an Intent or Bundle.
 */
package com.allarel.pika.main.active.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveBean(
    val id: Int,
    val version: Int,
    val title: String?,
    val popupMsg: String?,
    val popupType: Int,
    val imgUrl: String?,
    val jumpUrl: String?,
    val routeUrl: String?,
    val specialFlag: Boolean?,
    val closeIconUrl: String?
) : Parcelable
