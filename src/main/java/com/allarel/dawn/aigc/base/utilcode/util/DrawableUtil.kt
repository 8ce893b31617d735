/*
 * Loads drawable resources with ContextCompat and the application context from Utils.getApp, so
 * callers need no Context.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtil {

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), id)
}
