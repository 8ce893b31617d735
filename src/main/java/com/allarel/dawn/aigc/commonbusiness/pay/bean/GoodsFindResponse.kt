/*
 * Carries one required code string, with the same shape as GoodsFind.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class GoodsFindResponse(val code: String)
