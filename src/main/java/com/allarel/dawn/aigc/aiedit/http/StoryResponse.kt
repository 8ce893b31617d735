/*
 * Holds one page of StoryBean items with totals; Parcelize generates its Parcelable code.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryResponse(
    val totalElements: Int,
    val totalPages: Int,
    /**
     * 每页结果数量
     */
    var size: Int,
    var content: List<StoryBean> = mutableListOf(),
) : Parcelable
