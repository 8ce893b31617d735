/*
 * Routes taps on a TextView's text: a press over a ClickableSpan is remembered, and on release
 * that span's onClick runs. A release with no remembered span on an EllipsizeView calls its
 * performNonLinkClick instead. Because this is a single object, the remembered span is one field
 * shared by every TextView using it, and it pairs each press with its release.
 */
package unnamed

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView
import com.allarel.dawn.aigc.search.viewholder.EllipsizeView

/**
 * 自定义的 LinkMovementMethod，用于处理文本中的链接点击事件
 */
object ClickableLinkMovementMethod : LinkMovementMethod() {
    private var clickedSpan: ClickableSpan? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared on every press so a span from an earlier gesture cannot fire on this
                // release.
                clickedSpan = null
                val x = event.x
                val y = event.y
                // Converts touch coordinates into layout coordinates by subtracting padding and
                // adding scroll; e.g. x=120 with 20px left padding and scrollX=0 gives 100.
                val xInView = x - widget.totalPaddingLeft
                val yInView = y - widget.totalPaddingTop
                val xInText = xInView + widget.scrollX
                val yInText = yInView + widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(yInText.toInt())
                val offset = layout.getOffsetForHorizontal(line, xInText)

                // A zero-length range at offset returns the spans covering that character; when
                // several overlap only the first is used.
                val spans = buffer.getSpans(offset, offset, ClickableSpan::class.java)
                if (spans.isNotEmpty()) {
                    clickedSpan = spans[0]
                    return super.onTouchEvent(widget, buffer, event)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Returning true consumes the release so the superclass does not handle it as
                // well.
                clickedSpan?.let {
                    it.onClick(widget)
                    clickedSpan = null
                    return true
                }

                // 链接未点击，触发 EllipsizeView 的 performNonLinkClick
                if (widget is EllipsizeView) {
                    widget.performNonLinkClick()
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
