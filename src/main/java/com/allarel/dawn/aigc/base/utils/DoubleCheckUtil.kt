/*
 * Throttles a view by disabling it, then re-enabling it 1000 ms later through a callback posted on
 * the view.
 */
package com.allarel.dawn.aigc.base.utils

import android.view.View

object DoubleCheckUtil {

    /**
     *  双击时间间隔 :1000ms
     */
    const val DOBLE_CLICK_CHECK_INTERVAL: Long = 1000

    /**
     * 禁止快速多次点击 :一个view只能响应一次onclick
     */
    fun doubleClickCheck(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, DOBLE_CLICK_CHECK_INTERVAL)
    }
}
