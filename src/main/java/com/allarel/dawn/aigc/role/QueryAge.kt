/*
 * Parcelable age label with a title, description and sort key, all nullable.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryAge(
    val npcLabelDesc: String?,
    val npcLabelTitle: String?,
    val sortNo: String?
) : Parcelable
