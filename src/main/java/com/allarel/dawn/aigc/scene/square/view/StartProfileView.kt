/*
 * Touch area that fires a registered callback once per gesture, either on a tap or on an upward
 * vertical swipe. ACTION_DOWN records the start point and resets the gesture state. ACTION_MOVE
 * classifies the motion and decides whether the parent may intercept it, and ACTION_UP treats an
 * unmoved gesture as a tap. callback is lateinit, so setTrigger must be called before any touch
 * reaches goProfile.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.dp

import kotlin.math.abs

class StartProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private var initialX = 0f
    private var initialY = 0f
    private val threshold = 10.dp
    private val scrollOffset = SLIDE_OFFSET
    /**
     * isClick drops to false once the finger moves beyond threshold on either axis, and started
     * keeps goProfile from firing twice in one gesture.
     */
    private var isClick = true
    private var started = false
    private lateinit var callback: () -> Unit
    
    private fun goProfile() {
        Logger.d("StartProfileView", "goProfile: ")
        callback.invoke()
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                started = false
                isClick = true
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(event.x - initialX)
                // dy keeps its sign, so a negative value means the finger moved up.
                val dy = event.y - initialY
                
                if (dx > threshold || abs(dy) > threshold) {
                    isClick = false
                }
                
                // Mostly vertical moves keep the touch, and mostly horizontal ones hand it back to
                // a scrolling parent. For example, dy = -61dp with dx = 5dp passes the 60dp offset
                // and calls goProfile.
                if (abs(dy) > abs(dx)) {
                    if (dy < -scrollOffset && !started) {
                        goProfile()
                        started = true
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                return true
            }
            
            MotionEvent.ACTION_UP -> {
                if (isClick && !started) {
                    goProfile()
                    started = true
                }
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return false
    }
    
    fun setTrigger(callback: () -> Unit) {
        this.callback = callback
    }
}
