/*
 * Goods record where name defaults to "" and remark to null, and a multilingual list must always
 * be given.
 */
package com.allarel.dawn.aigc.pay

data class Goods (
    val code: String,
    val name: String? = "",
    val remark: String? = null,
    val multilingual: List<Multilingual>,
)
