/*
 * Turns a touch gesture into a tap: if the finger stays within the touch slop of where it went
 * down, clickBlock runs on the up event. A tap ending under 300 ms after the last accepted tap is
 * ignored.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

class DoubleTouchListener(
    private val clickBlock: (View)->Unit
) : View.OnTouchListener {
    private val touchSlop = ViewConfiguration.getTouchSlop()
    private var downX = 0f
    private var downY  = 0f
    private var lastClickTime  = 0L
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // Claiming the down event makes this gesture's move and up events come to this
                // listener.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop ) {
                    return false
                }
            }
            MotionEvent.ACTION_UP -> {
                val upTime = System.currentTimeMillis()
                val xDistance = abs(event.x - downX)
                val yDistance = abs(event.y - downY)
                // Checked again at up because a move past the slop only returns false and clears
                // no state.
                if (xDistance > touchSlop || yDistance > touchSlop) {
                    return false
                }
                if (upTime - lastClickTime < 300) {
                    return false
                }
                lastClickTime = upTime
                clickBlock(view)
                return true
            }
        }
        // Cancel and any other action fall through to here.
        return false
    }
}
