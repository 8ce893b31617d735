package com.allarel.dawn.aigc.base.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DisplayCutoutUtils {

    /** 屏幕有刘海/挖孔 */
    @JvmStatic
    fun hasDisplayCutout(activity: Activity): Boolean =
        activity.window.decorView.rootWindowInsets?.displayCutout != null

    /** 当前显示了导航栏（高度大于 0） */
    @JvmStatic
    fun hasNavigationBar(activity: Activity): Boolean {
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.navigationBars()) &&
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom > 0
    }
}
