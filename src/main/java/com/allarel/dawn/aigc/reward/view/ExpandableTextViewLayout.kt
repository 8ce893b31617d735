/*
 * Shows a text block that folds to a set number of lines, with one control to expand it and
 * another to collapse it, and copies the full text to the clipboard on long press. setText lays
 * the text out uncut, then after the next layout pass uses the line count to decide whether to
 * fold it. isExpanded survives across setText calls, so text set while expanded stays expanded.
 * setExpandedState forces either state directly.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.share.spi.utils.AppUtils

class ExpandableTextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val textView: TextView
    val subLayout: LinearLayout
    val subLayoutTwo: LinearLayout

    private var isExpanded = false
    /**
     * This is the fold threshold; setText replaces it with its maxLines argument.
     */
    private var maxLinesToShow = 3

    init {
        orientation = VERTICAL

        // 加载布局
        val view = LayoutInflater.from(context)
            .inflate(com.allarel.dawn.aigc.reward.R.layout.view_expandable_text, this, true)

        // 获取子控件
        textView = view.findViewById(com.allarel.dawn.aigc.reward.R.id.myTextView)
        subLayout = view.findViewById(com.allarel.dawn.aigc.reward.R.id.subLayout)
        subLayoutTwo = view.findViewById(com.allarel.dawn.aigc.reward.R.id.subLayoutTwo)

        setupClickListeners()
    }

    private fun setupClickListeners() {

        textView.setOnLongClickListener {
            AppUtils.copyTextToClipboard(context, textView.text.toString())
            com.allarel.dawn.aigc.base.utils.showToast(R.string.Bounty_Details_copy_toast_210)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
        // 展开点击
        subLayout.setOnClickListener {
            expandText()
        }

        // 折叠点击
        subLayoutTwo.setOnClickListener {
            collapseText()
        }
    }

    private fun collapseText() {
        isExpanded = false
        textView.maxLines = maxLinesToShow
        subLayout.visibility = View.VISIBLE
        subLayoutTwo.visibility = View.GONE
    }

    private fun expandText() {
        isExpanded = true
        textView.maxLines = Integer.MAX_VALUE
        subLayout.visibility = View.GONE
        subLayoutTwo.visibility = View.VISIBLE
    }

    /** 设置文本内容，默认最大行数为 3 */
    fun setText(text: CharSequence, maxLines: Int = 3) {
        maxLinesToShow = maxLines
        textView.text = text
        // Lifting the limit before layout lets lineCount report the full number of lines when the
        // listener runs.
        textView.maxLines = Integer.MAX_VALUE

        textView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so the check runs once per setText.
                textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isExpanded) {
                    expandText()
                    return // 展开状态下直接返回，不处理折叠逻辑
                }
                // Example with maxLines 3: a 5-line text is folded to 3 lines with the expand
                // control shown, while a 2-line text shows neither control.
                if (textView.lineCount > maxLinesToShow) {
                    collapseText()
                } else {
                    subLayout.visibility = View.GONE
                    subLayoutTwo.visibility = View.GONE
                    textView.maxLines = Integer.MAX_VALUE
                }
            }
        })
    }

    /**
     * Unlike setText, this does not look at the line count, so passing false shows the expand
     * control even for short text.
     */
    fun setExpandedState(expanded: Boolean) {
        this.isExpanded = expanded
        if (expanded) {
            expandText()
        } else {
            collapseText()
        }
    }

}
