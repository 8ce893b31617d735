package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable page of AiInspirationBean items with element and page totals; size and content are
 * reassignable after construction.
 */
@Parcelize
data class AiInspirationResponse(
    val totalElements: Int,
    val totalPages: Int,
    var size: Int,
    var content: MutableList<AiInspirationBean> = mutableListOf(),
):Parcelable {

}
