package com.allarel.dawn.aigc.base.utilcode.util

object SizeUtils {

    @JvmStatic
    fun dp2px(dpValue: Number): Int = com.blankj.utilcode.util.SizeUtils.dp2px(dpValue.toFloat())
}
