/*
 * Each touch entry point runs the ViewPager code, and if that throws IllegalArgumentException,
 * reports the event as unhandled; other exceptions still pass through.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A ViewPager that ignores the pointer-index errors ViewPager throws on some multi-touch events. */
class ViewPagerFixed @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onTouchEvent(ev: MotionEvent?): Boolean =
        try { super.onTouchEvent(ev) } catch (e: IllegalArgumentException) { false }

    /**
     * Returning false here leaves the gesture to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        try { super.onInterceptTouchEvent(ev) } catch (e: IllegalArgumentException) { false }
}
