/*
 * Parcelable page of inspiration summaries alongside total element and page counts.
 */
package com.allarel.dawn.aigc.aichat.http

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiInspirationResponse (
    val totalElements : Int, //灵感记录总数量
    val totalPages: Int, //总页数
    var size: Int, //每页条数
    var content: MutableList<AiInspirationBean> = mutableListOf()
):Parcelable
