/*
 * Converts dp to whole pixels through the utilcode library's ConvertUtils.
 */
package com.allarel.dawn.aigc.base.utilcode.util

object ConvertUtils {

    @JvmStatic
    fun dp2px(dpValue: Float): Int = com.blankj.utilcode.util.ConvertUtils.dp2px(dpValue)
}
