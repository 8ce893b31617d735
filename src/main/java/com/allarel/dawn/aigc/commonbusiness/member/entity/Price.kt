package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * 价格表中单个价格项
 */
data class Price(
    val cur: CurX,
    val currency: String,
    val goodsId: String,
    val price: Double
)
