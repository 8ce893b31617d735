package com.allarel.dawn.aigc.base.utils

import android.content.Context

object DensityUtils {

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = ScreenUtil.dpToPx(context, dp)
}
