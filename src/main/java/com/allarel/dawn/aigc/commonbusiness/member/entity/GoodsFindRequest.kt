/*
 * Goods query by type; subType defaults to null when omitted.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class GoodsFindRequest(
    val goodsType: String,
    val subType: String? = null,
)
