/*
 * Shows a vertical stack of tip chips, each a TextView built from an InputItem, and passes a
 * tapped chip's text to clickBlock. setInputList replaces every chip. addInputItem updates the
 * text of the chip with a matching itemId, or appends a new chip if none matches. The first chip
 * is pinned to the parent's top, and each later chip sits below the last child, so the order of
 * adding sets the vertical order.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEach
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp

class InputTipsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * This is read at click time, so it can be set after the chips are added. While it is null,
     * taps do nothing.
     */
    var clickBlock: ((String)->Unit)? = null

    private fun addItem(item: InputItem) {
        // This is the child count before adding, so zero means this is the first chip.
        val lastId = childCount

        val view = TextView(context)
        // Items are chained below the previous child by id
        view.id = View.generateViewId()
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        view.setBackgroundResource(com.allarel.dawn.aigc.aichat.R.drawable.ai_chatbot_card_input_tip_bg)
        params.matchConstraintMaxWidth = LayoutParams.WRAP_CONTENT
        view.setPadding(10f.getDp(), 6f.getDp(), 10f.getDp(), 6f.getDp())

        if(lastId == 0) {
            params.topToTop = LayoutParams.PARENT_ID
        }else {
            // This runs before addView, so getLastChildId still returns the previous chip.
            params.topToBottom = getLastChildId()
            params.topMargin = 12f.getDp()
        }

        view.text = item.itemTxt
        // The tag holds the item so addInputItem can find an existing view by its itemId.
        view.tag = item
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        view.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_DCDCDC))
        addView(view, params)
        view.doubleClick {
            // It reads the view's current text, so a chip renamed by addInputItem reports its new
            // text.
            clickBlock?.invoke(view.text.toString())
        }
    }

    private fun getLastChildId(): Int{
        // It returns 0 when there are no children, but addItem only calls it when there is at
        // least one child.
        return children.lastOrNull()?.id ?: 0
    }

    fun addInputItem(item: InputItem) {
        forEach {
            // Views whose tag is not an InputItem never match, and only the first match is
            // updated.
            if ((it.tag as? InputItem)?.itemId == item.itemId) {
                (it as TextView).text = item.itemTxt
                return
            }
        }
        addItem(item)
    }

    fun setInputList(list: List<InputItem>) {
        removeAllViews()
        list.forEach {
            addItem(it)
        }
    }

}
