package com.allarel.dawn.aigc.base.utilcode.util

object ScreenSizeUtils {

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()
}
