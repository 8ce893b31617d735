/*
 * A text view that shows a spanned description collapsed to a set number of lines, ending in a
 * clickable "more" suffix, and expands it inline or opens a detail dialog. setTouchSpan stores the
 * original span and hides the view. The text watcher then posts showLess, which runs after layout
 * and makes the view visible. showLess and showMore always rebuild from the stored original and
 * write through setTextSpan, so their own edits do not retrigger collapsing. Both lateinit
 * listeners must be assigned before any collapse, expand or dialog happens.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

private const val TAG = "ExpandableTextView"

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    lateinit var onExpendListener: ((expand: Boolean) -> Unit)
    lateinit var moreLessListener: ((is_more: Boolean) -> Unit)
    /**
     * Read from the expandLines attribute, defaulting to 3.
     */
    private val lessLines: Int
    /**
     * The untruncated text; while null, showLess and showMore return without doing anything.
     */
    private var oriSpan: SpannableStringBuilder? = null
    private val expandTextColor: Int
    private val expandTextSize: Float
    private var feedMediaModel: FeedMediaModel? = null

    private val moreText: String by lazy {
        "${getString(R.string.GAIInfra_RichTextLabel_isExpand)}"
    }

    private val lessText: String =
        "${getString(R.string.GAIInfra_RichTextLabel_notIsExpand)}"

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(ori: CharSequence?, start: Int, before: Int, count: Int) {
            Log.d(TAG, "onTextChanged: ori = ${ori}")
            // Posting defers collapsing until the new text has been laid out, so lineCount and
            // layout describe it.
            post {
                showLess()
                this@ExpandableTextView.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    init {
        val ta =
            context.obtainStyledAttributes(
                attrs,
                com.allarel.dawn.aigc.videopage.R.styleable.ExpandableTextView,
                defStyleAttr,
                0
            )
        lessLines = ta.getInt(com.allarel.dawn.aigc.videopage.R.styleable.ExpandableTextView_expandLines, 3)
        expandTextColor = ta.getColor(
            com.allarel.dawn.aigc.videopage.R.styleable.ExpandableTextView_expandTextColor,
            Color.WHITE
        )
        expandTextSize = ta.getDimension(
            com.allarel.dawn.aigc.videopage.R.styleable.ExpandableTextView_expandTextSize,
            textSize
        )
        ta.recycle()
        // A movement method is needed for the ClickableSpan suffixes to receive taps.
        movementMethod = TitleDetailDialog.ClickableSpanMovementMethod
        highlightColor = Color.TRANSPARENT
        addTextChangedListener(textWatcher)
    }

    /**
     * 生成可点击的span文本
     */
    private fun genClickSpan(
        spanText: String,
        more: Boolean
    ): SpannableStringBuilder {
        val span = SpannableStringBuilder(spanText)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (more) {
                    // Long descriptions open a dialog instead of expanding inline
                    val canShowMore =
                        oriSpan?.length?.let { return@let it <= 140 } ?: return
                    if (!canShowMore) {
                        showTitleDialog()
                        return
                    }
                    showMore()
                } else {
                    showLess()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = expandTextColor
                ds.isUnderlineText = false
            }
        }, 0, spanText.length, 0)

        // Size and bold style cover only the suffix, leaving the description text unchanged.
        span.setSpan(
            AbsoluteSizeSpan(expandTextSize.toInt()),
            0, spanText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            0, spanText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return span
    }

    private fun scrollEnd() {
        post {
            // getLineTop(lineCount) is the bottom of the last line, so content 500px tall in a
            // 300px view scrolls by 200 to show the end; shorter content resets to the top.
            val scrollY = layout.getLineTop(lineCount) - this@ExpandableTextView.height
            if (scrollY > 0) {
                scrollTo(0, scrollY)
            } else {
                scrollTo(0, 0)
            }
        }

    }

    private fun setTextSpan(span: SpannableStringBuilder) {
        // Without detaching, this setText would post another showLess and undo an expansion right
        // after it is shown.
        removeTextChangedListener(textWatcher)
        setText(span)
        addTextChangedListener(textWatcher)
    }

    private fun showTitleDialog() {
        if (context == null) {
            return
        }
        val activity = context as AppCompatActivity
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        feedMediaModel?.let {
            val fragment = TitleDetailDialog(it)
            // The expand listener reports true when the dialog opens and false when it is
            // dismissed.
            fragment.showSafe(activity.supportFragmentManager, "")
            fragment.onDismissListener = {
                onExpendListener.invoke(false)
            }
            onExpendListener.invoke(true)
        }
    }

    fun setTouchSpan(
        span: SpannableStringBuilder,
        feedMediaModel: FeedMediaModel?
    ) {
        // Kept invisible until the watcher's posted showLess runs, so the unclipped text is never
        // flashed.
        visibility = View.INVISIBLE
        oriSpan = span
        // Plain setText is used here so the watcher fires and triggers the first collapse.
        setText(span)
        this.feedMediaModel = feedMediaModel
    }

    fun showLess() {
        val span = oriSpan ?: return
        // Only collapses when the text runs past lessLines lines and has been measured.
        if (lessLines < lineCount && layout != null) {
            val spannable = SpannableStringBuilder(span)
            try {
                val lineEnd = layout.getLineEnd(lessLines - 1)
                // 添加后缀
                val finalEnd = lineEnd - moreText.length
                if (lineEnd >= 0 && finalEnd >= 0) {
                    // This return leaves the function entirely, so moreLessListener is not called
                    // in this case.
                    if (spannable.length <= lineEnd || spannable.length <= finalEnd) {
                        return
                    }
                    Log.d(
                        TAG,
                        "showLess: lineEnd=${spannable[lineEnd]}, finalEnd=${spannable[finalEnd]}"
                    )
                    spannable.delete(finalEnd, spannable.length).append(genClickSpan(moreText, true))
                    setTextSpan(spannable)
                    scrollEnd()
                }
            } catch (e: Exception) {
            }
            // Also reached when the cut point was negative and no suffix was added.
            moreLessListener.invoke(false)
        }
    }

    fun showMore() {
        val span = oriSpan ?: return
        if (layout != null) {
            val spannable = SpannableStringBuilder(span)
            Log.d(TAG, "showMore: ")
            // Shows the whole original followed by the "less" suffix, whose tap collapses it
            // again.
            spannable.append(genClickSpan(lessText, false))
            setTextSpan(spannable)
            scrollEnd()
            moreLessListener.invoke(true)
        }
    }
}
