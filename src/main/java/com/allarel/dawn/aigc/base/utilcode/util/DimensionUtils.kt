/*
 * Int-dp form of dp-to-pixel conversion, handed on to SizeUtils.dp2px.
 */
package com.allarel.dawn.aigc.base.utilcode.util

object DimensionUtils {

    @JvmStatic
    fun dp2px(dpValue: Int): Int = SizeUtils.dp2px(dpValue)
}
