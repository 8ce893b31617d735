// Stand-in for the PinView code-entry field (io.github.chaosleung:pinview): the registry serves it, but its attrs (cursorColor, lineColor) clash with material's and the app's in aapt. A plain one-line field that takes the code, with the box sizes and line colour it is given.
package com.chaos.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    var lineColor: Int = 0
        private set
    var itemWidth: Int = 0
        private set
    var itemHeight: Int = 0
        private set

    fun setLineColor(color: Int) {
        lineColor = color
        invalidate()
    }

    fun setItemWidth(width: Int) {
        itemWidth = width
        requestLayout()
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        requestLayout()
    }
}
