/*
 * Wraps a single required code string, which has no default value.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class GoodsFind(val code: String)
