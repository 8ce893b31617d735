package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * Every caller must pass a page; limit is the page size.
 */
data class FeatureGoodRequestBody(
    val goodsType: Int? = null,
    val page: Int,
    val limit: Int? = null
)
