package com.allarel.dawn.aigc.base.utilcode.util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

object ResourceUtils {

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = com.blankj.utilcode.util.ResourceUtils.getDrawable(id)
}
