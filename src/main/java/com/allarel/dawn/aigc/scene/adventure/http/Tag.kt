/*
 * A Parcelable tag pairing a display name with its numeric id.
 */
package com.allarel.dawn.aigc.scene.adventure.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tag(
    val tagName: String,// 标签名
    val id: Int,       // 标签Id
): Parcelable
