/*
 * Parcelable description label with a nullable title, a description and a default label id.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryNpcDescriptionLabel(
    val defaultLabelId: String?,
    val npcLabelDesc: String?,
    val npcLabelTitle: String?
):Parcelable
