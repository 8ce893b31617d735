package com.allarel.dawn.aigc.commonbusiness.member.entity

//成员权益商品
data class RightsGoodsBean(
    //商品id
    val goodsId: String,
    val goodsName: String?,

    //权益等级
    val level: Int,

    //权益名称
    val name: String? = "",
)
