/*
 * Parcelable identity label holding a nullable title, description and sort key.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryIdentityLabel(
    val npcLabelDesc: String?,
    val npcLabelTitle: String?,
    val sortNo: String?
): Parcelable
