/*
 * One localized entry holding a goods id, language, name and remark, all nullable.
 */
package com.allarel.dawn.aigc.pay

data class Multilingual (
    val goodsId: String?,
    val language: String?,
    val name: String?,
    val remark: String?
)
