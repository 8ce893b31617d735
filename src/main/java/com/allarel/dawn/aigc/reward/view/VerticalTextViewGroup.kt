/*
 * Stacks a title, an optional subtitle, a collapsible description and an image area vertically,
 * all inflated from one layout in the constructor. Callers push content in through the setters.
 * isDescriptionOver2Lines estimates whether the description needs collapsing, and
 * setDescriptionMaxLines applies the chosen limit. showExpandToggle swaps the image area for an
 * expand area, and a click on that area reveals the decorative line. Long presses on any of the
 * three text views go to onTitleLongClick.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.picselect.lib.widget.CustomImgsView
import com.allarel.dawn.aigc.reward.R

/**
 * 竖向文字标题
 */
class VerticalTextViewGroup : LinearLayout {
    private var imgsView: CustomImgsView
    private var titleTextView: TextView
    private var subtitleLinView: View
    private var subtitleTextView: TextView
    private var htmlTextView: TextView
    private var subLinLayout: View
    private var decorativeLinLines: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val vi = View.inflate(context, R.layout.view_vertical_texts, this)
        orientation = VERTICAL

        titleTextView = vi.findViewById(R.id.titleText)
        subtitleTextView = vi.findViewById(R.id.subtitleText)
        htmlTextView = vi.findViewById(R.id.descriptionText)
        // The !! makes construction fail at once if the layout lacks this view.
        subLinLayout = vi.findViewById<View?>(R.id.subLayout)!!
        decorativeLinLines = vi.findViewById(R.id.answer_decorative_lines)
        subtitleLinView = vi.findViewById(R.id.vertical_lin_lin_title)
        imgsView = vi.findViewById(R.id.answer_imgLayout)

        titleTextView.setOnLongClickListener {
            // The callback's result becomes the long-click consumed flag; when no callback is set,
            // the press is not consumed.
            onTitleLongClick?.invoke() ?: false
        }
        subtitleTextView.setOnLongClickListener {
            onTitleLongClick?.invoke() ?: false
        }
        htmlTextView.setOnLongClickListener {
            onTitleLongClick?.invoke() ?: false
        }
    }

    var onTitleLongClick: (() -> Boolean)? = null

    /**
     * Estimates rather than measures, and reports the result synchronously. For example, a screen
     * width of 1080 with 48px padding on each side and a text size of 42 gives 984 / 37.8, or 26
     * characters per line. A 60-character text with one newline then counts 60 / 26 + 1 + 1 = 4
     * lines, so the result is true.
     */
    fun isDescriptionOver2Lines(callback: (Boolean) -> Unit) {
        val size = htmlTextView.textSize
        // 估算正文每行可容纳的字符数
        val containerWidth = Resources.getSystem().displayMetrics.widthPixels
        val rcPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
        ).toInt()
        val textMaxWidth =
            containerWidth - (rcPadding * 2 + htmlTextView.paddingLeft + htmlTextView.paddingRight)

        val avg = 0.9f

        // coerceAtLeast(1) keeps the division below from dividing by zero when the width is small
        // or the text size is large.
        val charCount = (textMaxWidth / (size * avg)).toInt().coerceAtLeast(1)
        val text = htmlTextView.text.toString()
        // Integer division plus one, so an empty text counts as one line, and a text that exactly
        // fills two lines (52 characters at 26 per line) already counts as three.
        val lines = text.length / charCount + 1
        // Each explicit line break adds one line on top of the wrapped estimate.
        val newlineCount = text.count { it == '\n' }
        callback((lines + newlineCount) > 2)
    }


    /**
     * 更新文字内容
     */
    fun setDescription(text: String) {
        htmlTextView.text = text
    }

    /**
     * 正文设置展开或收起
     */
    fun setDescriptionMaxLines(lines: Int) {
        htmlTextView.maxLines = lines
        // Int.MAX_VALUE marks the expanded state and removes the ellipsis; any other limit
        // truncates the text with an ellipsis at the end.
        if (lines == Int.MAX_VALUE) {
            htmlTextView.ellipsize = null
        } else {
            htmlTextView.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * 设置副标题
     */
    fun setSubtitle(text: String) {
        //副标题内容为空的时候，隐藏副标题区域
        if (text.isBlank()) {
            // Blank text hides the whole subtitle area and leaves the previous subtitle text in
            // place.
            subtitleLinView.visibility = View.GONE
        } else {
            subtitleLinView.visibility = View.VISIBLE
            subtitleTextView.text = text
        }
    }

    /**
     * 设置标题
     */
    fun setTitle(text: String) {
        // Uses isEmpty, so a title made only of whitespace stays visible, unlike a blank subtitle.
        titleTextView.visibility = if (text.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        titleTextView.text = text
    }

    /**
     * 控制下方的小线小线
     */
    fun showDecorativeLine(showLin: Boolean) {
        decorativeLinLines.visibility = if (showLin) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun showExpandToggle(show: Boolean, onClick: (() -> Unit)? = null) {
        // The expand area and the image area are shown in alternation, never both.
        subLinLayout.visibility = if (show) View.VISIBLE else View.GONE
        imgsView.visibility = if (show) View.GONE else View.VISIBLE
        if (show) {
            decorativeLinLines.visibility = View.GONE
        }
        //点击展开区域时显示下方的装饰线
        subLinLayout.setOnClickListener {
            decorativeLinLines.visibility = View.VISIBLE
            onClick?.invoke()
        }
    }
}
