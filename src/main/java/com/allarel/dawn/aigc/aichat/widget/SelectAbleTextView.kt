/*
 * A text view whose text the user can select, with click, focus and long-click all enabled at
 * construction.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SelectAbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        isClickable = true
        isFocusable = true
        isLongClickable = true
        setTextIsSelectable(true)
    }
}
