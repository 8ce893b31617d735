package com.allarel.dawn.aigc.base.utilcode.util

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

object SystemBarUtils {

    /** lightBar 为 true 时导航栏按钮为深色（浅色背景） */
    @JvmStatic
    fun updateNavBar(window: Window, lightBar: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = lightBar
    }
}
