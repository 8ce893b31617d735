/*
 * Provides a TabLayout that can drop every touch while disabled, and that lets the base class
 * intercept touches only when its tabs can scroll horizontally. When all tabs fit, touches pass to
 * the tab views instead of being taken as a scroll. A SmartRefreshLayout reference can be linked
 * through setLinkRefreshView.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InterceptTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private var refreshView: SmartRefreshLayout? = null
    private var disableTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false tells the parent this view did not consume the event, so neither the
        // tabs nor the scrolling get it; setDisableTouch toggles this.
        if (disableTouch) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 判断 TabLayout 是否可以向左或向右滚动
        val canScrollLeft = canScrollHorizontally(-1)
        val canScrollRight = canScrollHorizontally(1)


        // No scroll in either direction means every tab fits, so interception is skipped and child
        // tab views handle taps directly.
        return if (!canScrollLeft && !canScrollRight) {
            // 如果 TabLayout 不能滚动，则不拦截事件
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    fun setDisableTouch(disableTouch: Boolean) {
        this.disableTouch = disableTouch
    }

    fun setLinkRefreshView(layout: SmartRefreshLayout) {
        refreshView = layout
    }
}
