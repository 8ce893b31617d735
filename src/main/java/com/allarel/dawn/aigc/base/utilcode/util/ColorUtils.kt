/*
 * Static pass-throughs to the utilcode library's ColorUtils: setting a color's alpha from a float,
 * and testing whether a color is light.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import androidx.annotation.ColorInt

object ColorUtils {

    @JvmStatic
    fun setAlphaComponent(@ColorInt color: Int, alpha: Float): Int =
        com.blankj.utilcode.util.ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun isLightColor(@ColorInt color: Int): Boolean =
        com.blankj.utilcode.util.ColorUtils.isLightColor(color)
}
