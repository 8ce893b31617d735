/*
 * A NestedScrollView that, on each touch-down, hides the soft keyboard and clears focus when the
 * focused view is an EditText. Every event, including that touch-down, still goes to the normal
 * dispatch, so scrolling and child clicks work as usual.
 */
package com.allarel.dawn.aigc.search.module.defautword

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils

class HideKeyboardScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(context, attrs, defStyle) {
    // 按下时若焦点在输入框上, 收起键盘并清除焦点
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // Requires the view's context to be an AppCompatActivity; any other context makes this
            // cast throw.
            val current = context as AppCompatActivity
            val currentFocus = current.currentFocus
            if (currentFocus == null) {
                return super.dispatchTouchEvent(ev)
            }
            when (currentFocus) {
                is EditText -> {
                    KeyboardUtils.hideSoftInput(currentFocus)
                    currentFocus.clearFocus()
                }

                else -> {}
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
