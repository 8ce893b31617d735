package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * One page of goods; totalElements is a String, unlike the Int counters.
 */
data class GoodsInfo(
    val content: List<GoodInfo>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val size: Int,
    val totalElements: String,
    val totalPages: Int
)
