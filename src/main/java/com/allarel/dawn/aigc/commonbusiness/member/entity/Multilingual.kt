package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * 多语言对象
 */
data class Multilingual(
    val goodsId: String,
    val language: String,
    val name: String,
    val remark: String
)
