package com.allarel.dawn.aigc.base.utilcode.util

object ScreenUtils {

    /** 屏幕宽度（px，含系统栏） */
    @JvmStatic
    fun getScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()

    /** 应用可用宽度（px） */
    @JvmStatic
    fun getAppScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth()
}
