package com.allarel.dawn.aigc.base.utils

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test helper: a finger's tap on [view], as a user gives it: the view is scrolled into sight as a finger would scroll
 * its page, must show (not transparent), have a size and have its centre inside its window, and the touch (down, then up) goes to the
 * window's root at that place, so it reaches whatever lies there, not the view by a call of its own.
 * [x] and [y], inside the view, place the finger elsewhere than its centre (a word's link, say).
 */
@JvmOverloads
fun tapInWindow(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) = touchInWindow(view, 50, x, y)

/** Test helper: a finger held on [view] through the window, as [tapInWindow] taps, until the long press fires. */
fun longPressInWindow(view: View) = touchInWindow(view, ViewConfiguration.getLongPressTimeout() + 100L, null, null)

private fun touchInWindow(view: View, holdMillis: Long, inX: Float?, inY: Float?) {
    val looper = shadowOf(Looper.getMainLooper())
    looper.idle()
    // A page not drawn yet: wait for its frame, as a finger waits for what it sees.
    if (!view.isLaidOut || view.isLayoutRequested) looper.idleFor(Duration.ofMillis(100))
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    looper.idle()
    assertTrue("$view is not shown", view.isShown)
    assertTrue("$view is transparent", generateSequence(view) { it.parent as? View }.all { it.alpha > 0f })
    assertTrue("$view has no size (${view.width}x${view.height})", view.width > 0 && view.height > 0)
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + (inX ?: (view.width / 2f))
    val y = at[1] + (inY ?: (view.height / 2f))
    assertTrue("$view's point ($x, $y) lies outside its window (${root.width}x${root.height})",
        x >= 0 && y >= 0 && x < root.width && y < root.height)
    resetClickDebounce()
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
    if (holdMillis > 50) looper.idleFor(Duration.ofMillis(holdMillis))
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis().coerceAtLeast(down + 50), MotionEvent.ACTION_UP, x, y, 0))
    looper.idle()
}
