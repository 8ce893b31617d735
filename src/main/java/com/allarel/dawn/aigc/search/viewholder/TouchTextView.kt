/*
 * Touch listener that makes ClickableSpans in a TextView respond to taps. On down and up it maps
 * the touch to a character offset in the spannable and looks for a span there: down selects the
 * span's text, up runs its onClick. Touches on other text clear the selection and return false, so
 * the TextView handles the event as usual.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.annotation.SuppressLint
import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TouchTextView(private var spannable: Spannable) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        if (v !is TextView) return false
        // Only down and up are handled; move, cancel and every other action return false.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Turns view coordinates into layout coordinates: for example, x = 50 with 16 of left
            // padding and no scroll becomes 34.
            x -= v.getTotalPaddingLeft()
            y -= v.getTotalPaddingTop()
            x += v.getScrollX()
            y += v.getScrollY()
            val layout = v.getLayout()
            val line = layout.getLineForVertical(y)
            val offset = layout.getOffsetForHorizontal(line, x.toFloat())
            val link =
                spannable.getSpans<ClickableSpan>(offset, offset, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                // When several spans cover the offset, only the first one returned is used.
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(v)
                } else {
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(link[0]),
                        spannable.getSpanEnd(link[0])
                    )
                }
                // Returning true consumes the event, so the TextView does not also act on a touch
                // that hit a link.
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }
}
