package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * Neither field has a default, so every caller must pass a page.
 */
data class FeatureGoodRequestBody(
    val goodsType: Int,
    val page: Int
)
