/*
 * Parcelable story node whose fields may all be null, so it fits in a Bundle.
 */
package com.allarel.dawn.aigc.scene.adventure.http

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NodeList(
    val nodeContext: String?,
    val nodeTarget: String?,
    val nodeOrderNum: Int?,
    val id: String?
) : Parcelable
