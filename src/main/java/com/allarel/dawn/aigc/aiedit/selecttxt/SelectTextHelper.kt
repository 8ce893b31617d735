package com.allarel.dawn.aigc.aiedit.selecttxt

import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * Text selection on a story's TextView: a long press selects the whole text (highlighted in the
 * selected colour), reports it to the listener and shows a pop-up row of the added items; an
 * item whose click returns true closes the pop-up and clears the selection.
 */
class SelectTextHelper private constructor(private val builder: Builder) {
    private val textView = builder.textView
    private var listener: OnSelectListener? = null
    private var pop: PopupWindow? = null
    private var span: BackgroundColorSpan? = null

    init {
        textView.setOnLongClickListener { v ->
            listener?.onLongClick(v)
            val text = textView.text ?: ""
            if (text.length > builder.selectTextLength) select(text)
            true
        }
        textView.setOnClickListener { v ->
            if (span != null) reset() else listener?.onClick(v, textView.text)
        }
    }

    private fun select(text: CharSequence) {
        val spannable = SpannableString(text)
        span = BackgroundColorSpan(builder.selectedColor).also {
            spannable.setSpan(it, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        listener?.onTextSelected(text)
        if (builder.selectedAllNoPop) showPop()
    }

    private fun showPop() {
        val row = LinearLayout(textView.context).apply { orientation = LinearLayout.HORIZONTAL }
        builder.items.forEach { item ->
            row.addView(TextView(textView.context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
                setOnClickListener { if (item.listener.onClick()) reset() }
            })
        }
        pop = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener { listener?.onDismiss() }
            showAsDropDown(textView)
        }
    }

    /** Clears the selection and closes the pop-up. */
    fun reset() {
        pop?.dismiss()
        pop = null
        if (span != null) {
            span = null
            textView.text = textView.text.toString()
        }
        listener?.onReset()
    }

    fun setSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    interface OnSelectListener {
        fun onClick(v: View?, originalContent: CharSequence?)
        fun onLongClick(v: View?)
        fun onClickUrl(url: String?)
        fun onDismiss()
        fun onScrolling()
        fun onSelectAllShowCustomPop()
        fun onDismissCustomPop()
        fun onReset()
        fun onTextSelected(content: CharSequence?)
    }

    internal class Item(val iconRes: Int, val title: String, val listener: Builder.onSeparateItemClickListener)

    class Builder(internal val textView: TextView) {
        internal var selectedColor = 0
        internal var selectTextLength = 0
        internal var selectedAllNoPop = true
        internal val items = mutableListOf<Item>()

        fun setClipParent_2(parent: View?) = this
        fun setCursorHandleColor(color: Int) = this
        fun setCursorHandleSizeInDp(size: Float) = this
        fun setSelectedColor(color: Int) = apply { selectedColor = color }
        fun setSelectAll(selectAll: Boolean) = this
        fun setScrollShow(show: Boolean) = this
        fun setSelectedAllNoPop(noPop: Boolean) = apply { selectedAllNoPop = noPop }
        fun setMagnifierShow(show: Boolean) = this
        fun setSelectTextLength(length: Int) = apply { selectTextLength = length }
        fun setPopDelay(delay: Int) = this
        fun setPopSpanCount(count: Int) = this
        fun addItem(iconRes: Int, title: String, listener: onSeparateItemClickListener) =
            apply { items.add(Item(iconRes, title, listener)) }

        fun build() = SelectTextHelper(this)

        @Suppress("ClassName")
        interface onSeparateItemClickListener {
            fun onClick(): Boolean
        }
    }
}
