/*
 * Static pass-throughs to the utilcode library's BarUtils for setting the navigation bar color and
 * reading its height.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import android.view.Window
import androidx.annotation.ColorInt

object BarUtils {

    @JvmStatic
    fun setNavBarColor(window: Window, @ColorInt color: Int) =
        com.blankj.utilcode.util.BarUtils.setNavBarColor(window, color)

    @JvmStatic
    fun getNavBarHeight(): Int = com.blankj.utilcode.util.BarUtils.getNavBarHeight()
}
