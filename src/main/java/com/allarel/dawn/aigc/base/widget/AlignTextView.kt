/*
 * Switches gravity after each layout and text change: centered while the text fits on one line,
 * start-aligned once it wraps.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

class AlignTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * layout is null before the first measure, so a text change at that point leaves gravity as is
     * until onLayout runs.
     */
    private fun adjustAlignment() {
        // Multi-line text is aligned to start, single-line text is centered
        layout?.let {
            gravity = if (it.lineCount > 1) Gravity.START else Gravity.CENTER
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        adjustAlignment()
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        adjustAlignment()
    }
}
