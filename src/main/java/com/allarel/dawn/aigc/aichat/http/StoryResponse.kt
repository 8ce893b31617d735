/*
 * Holds one page of stories plus paging totals, Parcelable for passing between components.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryResponse(
    val totalElements: Int,
    val totalPages: Int,
    var size: Int,
    var content: MutableList<StoryBean> = mutableListOf()
) : Parcelable
