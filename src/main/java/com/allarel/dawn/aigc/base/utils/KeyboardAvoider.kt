/*
 * Watches global layouts of the activity's content view to detect the soft keyboard. When the
 * keyboard opens or changes height, it scrolls a RecyclerView so the focused view sits above it.
 * Nothing happens until attach registers the listener.
 */
package com.allarel.dawn.aigc.base.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class KeyboardAvoider(
    private val activity: Activity,
    private val recyclerView: RecyclerView
) {

    private var lastKeyboardHeight = 0

    private val keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
        val visibleFrame = Rect()
        contentView.getWindowVisibleDisplayFrame(visibleFrame)

        val rootViewHeight = contentView.rootView.height
        // The keyboard height is the part of the root view below the visible frame; e.g. root 2400
        // px with frame bottom 1500 gives 900, above the 360 px threshold.
        val keyboardHeight = rootViewHeight - visibleFrame.bottom

        // 键盘高度 > 屏幕15% 认为开启
        if (keyboardHeight > rootViewHeight * 0.15) {
            // Only a new height triggers a scroll; resetting to 0 when hidden lets the next
            // opening scroll again.
            if (keyboardHeight != lastKeyboardHeight) {
                lastKeyboardHeight = keyboardHeight
                scrollFocusedViewAboveKeyboard(keyboardHeight)
            }
        } else {
            lastKeyboardHeight = 0
        }
    }

    private fun Int.getDp(): Int {
        val scale = activity.resources.displayMetrics.density
        return (this * scale).toInt()
    }

    private fun scrollFocusedViewAboveKeyboard(keyboardHeight: Int) {
        val focusedView = activity.currentFocus ?: return

        val location = IntArray(2)
        focusedView.getLocationOnScreen(location)
        val focusedBottom = location[1] + focusedView.height

        val visibleHeight = activity.window.decorView.height - keyboardHeight

        // 判断：输入框是否被遮挡
        if (focusedBottom > visibleHeight) {
            // Overlap plus 20 dp of spacing, e.g. bottom 1800 against 1500 visible at density 3
            // gives 300 + 60 = 360 px; posting defers the scroll until the current layout pass
            // ends.
            val scrollDistance = focusedBottom - visibleHeight + 20.getDp()


            // RecyclerView 视图滚动
            recyclerView.post {
                recyclerView.smoothScrollBy( 0 , scrollDistance)
            }
        }
    }

    fun attach() {
        val contentView = activity.window.decorView.findViewById<View>(android.R.id.content)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

}
