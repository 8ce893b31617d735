/*
 * Static wrappers over the utilcode library's KeyboardUtils for showing, hiding and checking the
 * soft keyboard. The nullable overloads return at once on null instead of passing null on, so
 * callers can hand over a view, window or activity that may be null.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window

object KeyboardUtils {

    @JvmStatic
    fun showSoftInput() = com.blankj.utilcode.util.KeyboardUtils.showSoftInput()

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view)
    }

    @JvmStatic
    fun showSoftInput(view: View?, flags: Int) {
        view ?: return
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view, flags)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * The Window overload lets code that holds only a window, such as a dialog, hide the keyboard.
     */
    @JvmStatic
    fun hideSoftInput(window: Window?) {
        window ?: return
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(window)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view)
    }

    /**
     * Needs an Activity; the Context overload below answers false for anything else instead of
     * calling this.
     */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean =
        com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(activity)

    /** [context] 不是 Activity 时为 false */
    @JvmStatic
    fun isSoftInputVisible(context: Context): Boolean = (context as? Activity)?.let { isSoftInputVisible(it) } ?: false
}
