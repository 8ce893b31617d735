/*
 * Carries a required non-null goods type, unlike FeatureGoodRequestBody, where goodsType defaults
 * to null.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class FeatureGoodRequestBody2(
    val goodsType: Int
)
