/*
 * A NestedScrollView that stores a caller-supplied callback and runs it, after a debug log, when
 * closeProfile is called.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.allarel.dawn.aigc.base.utils.Logger

private const val TAG = "CloserNestedScrollView"

@SuppressLint("ClickableViewAccessibility")
class CloserNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {
    private lateinit var callback: () -> Unit
    private val scrollOffset = SLIDE_OFFSET

    private var initialY = 0f
    private var hasPrinted = false
    private var interrupt = false

    private fun closeProfile() {
        Logger.d(TAG, "closeProfile: ")
        callback.invoke()
    }

    /**
     * Call this before closeProfile can run, because reading the lateinit callback before it is
     * set throws.
     */
    fun setTrigger(callback: () -> Unit) {
        this.callback = callback
    }
}
