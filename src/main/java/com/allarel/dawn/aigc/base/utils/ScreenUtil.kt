/*
 * Screen metrics and window helpers. Each metric method falls back to Resources.getSystem() when
 * the context is null. The inset helper records the view's original bottom padding once, then adds
 * the navigation bar height to it on every inset pass.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 屏幕尺寸、dp 换算与窗口相关工具
 */
object ScreenUtil {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 1.5dp at density 2.75 is
        // 4.125, plus 0.5 gives 4px.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(): Int = getScreenWidth(AppUtil.context)

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = getScreenHeight(AppUtil.context)

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context?.resources ?: Resources.getSystem())
        // Looks the framework dimen up by name; a missing id yields 0 instead of an exception.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** 窗口是否透明或浮动（Android 8.0 上这类页面不能固定方向） */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        val ta: TypedArray = activity.obtainStyledAttributes(
            intArrayOf(android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating, android.R.attr.windowSwipeToDismiss)
        )
        return try {
            // windowSwipeToDismiss only counts when windowIsTranslucent is absent from the theme
            // altogether.
            ta.getBoolean(0, false) || ta.getBoolean(1, false) ||
                (!ta.hasValue(0) && ta.getBoolean(2, false))
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle()
        }
    }

    /** Android 8.0 上透明或浮动的页面固定方向会崩溃，此时改为不指定方向 */
    @JvmStatic
    fun fixBugOrientation(activity: Activity) {
        // Only API 26 with a translucent or floating window goes further; every other case returns
        // untouched.
        if (android.os.Build.VERSION.SDK_INT != 26 || !isTranslucentOrFloating(activity)) return
        try {
            // Reflects on Activity's private mActivityInfo field; any exception is printed and the
            // orientation stays as it was.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(activity) as? ActivityInfo)?.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passes -1 so the navigation bar colour is left unchanged.
     */
    @JvmStatic
    fun applyWindowInsets(view: View?) = applyWindowInsets(null, view, -1)

    /**
     * 给 [view] 底部留出导航栏的高度；[window] 不为空且 [navColor] 不为 -1 时把导航栏设为该颜色
     */
    @JvmStatic
    fun applyWindowInsets(window: Window?, view: View?, @ColorInt navColor: Int) {
        // -1 is also the int value of opaque white, so white cannot be applied through this
        // method; the bar keeps its colour.
        if (window != null && navColor != -1) {
            window.navigationBarColor = navColor
        }
        view ?: return
        // Captured once, so repeated inset passes add to the original padding instead of stacking
        // on earlier results.
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + bars.bottom)
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
