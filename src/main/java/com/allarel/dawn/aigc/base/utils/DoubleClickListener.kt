/*
 * Runs block for a click unless it comes within timeInterval ms of the last click that was let
 * through.
 */
package com.allarel.dawn.aigc.base.utils

import android.util.Log
import android.view.View

/**
 * 双击 click listener
 *
 */
class DoubleClickListener(
    val timeInterval: Int = 800,
    val block: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime: Long = 0 // 上次点击的时间

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime < timeInterval) {
            Log.d("TAG", "double click not able")
            return
        }
        // Only accepted clicks reset the clock, so at the default 800 ms, taps every 500 ms run
        // block on every other tap.
        lastClickTime = System.currentTimeMillis()
        block(v)
    }
}
