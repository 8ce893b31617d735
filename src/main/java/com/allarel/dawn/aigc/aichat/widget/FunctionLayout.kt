/*
 * Builds a horizontal action bar from a list of FunctionItem. Each item gets one icon button, with
 * thin dividers between them, then a weighted spacer and an optional text button at the right end.
 * Every button is tagged, so setItemAble can later find it by tag and enable or dim it.
 * setFunctionList clears and rebuilds the whole bar on each call.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp

class FunctionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    companion object {
        const val FUNCTION_TYPE_COPY = 1
        const val FUNCTION_TYPE_TRANSLATE = 2
        const val FUNCTION_TYPE_SAVE = 3
        const val FUNCTION_TYPE_REWRITE = 4

        const val FUNCTION_TYPE_MODIFY = 5

        const val FUNCTION_TYPE_PRE = 6
        const val FUNCTION_TYPE_NEXT = 7

        const val FUNCTION_TYPE_NEXT_BTN = 8

    }

    init {
        orientation = HORIZONTAL
    }

    fun setFunctionList(list: List<FunctionItem>,saveTxt:String? = null,onSave:(()->Unit)? = null) {

        removeAllViews()

        val size = list.size
        // For an empty list this loop does nothing, leaving only the spacer and the optional text
        // button.
        for (index in 0..<size) {
            val iv = ImageView(context)
            // The 28 by 28 size set here is replaced by 38 by 28 below. Padding of 10 and 5 then
            // leaves an 18 by 18 area for the icon.
            val params = LayoutParams(getDp(28f), getDp(28f))
            params.gravity = Gravity.CENTER_VERTICAL
            // A non-positive iconRes leaves the button without an image, but it is still added and
            // clickable.
            if(list[index].iconRes > 0) {
                iv.setImageResource(list[index].iconRes)
            }
            params.width = getDp(38f)
            params.height = getDp(28f)
            iv.setPadding(getDp(10f),getDp(5f),getDp(10f),getDp(5f))
            addView(iv,params)
            // Icon buttons are tagged with the item's functionType String. setItemAble matches
            // tags with equals, so it must be passed a String to reach these.
            iv.tag = list[index].functionType

            iv.expandTouch(getDp(15f))
            iv.doubleClick { list[index].onClick() }

            // Dividers go only between buttons, so n items give n - 1 dividers.
            if(index < list.size - 1) {
                val divider = View(context)
                val dividerParams = LayoutParams(getDp(0.5f), getDp(8f))
                dividerParams.leftMargin = getDp(4f)
                dividerParams.rightMargin = getDp(4f)
                dividerParams.gravity = Gravity.CENTER_VERTICAL
                divider.setBackgroundResource(R.drawable.ai_chatbot_chat_msg_action_divider)
                addView(divider,dividerParams)
            }
        }

        val emptyView = View(context)
        val emptyViewParams = LayoutParams(getDp(0f), getDp(8f))
        // Zero width with weight 1 makes the spacer take all leftover space, which pushes the text
        // button to the right edge.
        emptyViewParams.weight = 1f
        addView(emptyView,emptyViewParams)

        if(!saveTxt.isNullOrEmpty()) {
            val saveBtnParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            val saveBtn = TextView(context)
            saveBtn.text = saveTxt
            saveBtn.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // This tag is the Int FUNCTION_TYPE_NEXT_BTN, so setItemAble reaches this button only
            // with that Int, not a String.
            saveBtn.tag = FUNCTION_TYPE_NEXT_BTN
            saveBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f)
            saveBtn.setBackgroundResource(R.drawable.ai_chatbot_save_btn_bg)
            saveBtn.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))
            saveBtn.setPadding(getDp(12f),getDp(6f),getDp(12f),getDp(6f))
            addView(saveBtn,saveBtnParams)

            saveBtn.doubleClick{
                onSave?.invoke()
            }
        }
    }

    fun setItemAble(functionType:Any,able:Boolean) {
        children.forEach {
            val value = it.tag
            // Views without a tag, such as dividers and the spacer, are skipped. Disabled views
            // are shown at 30% opacity.
            if(value != null && value == functionType) {
                it.isEnabled = able
                it.alpha = if(able) 1f else 0.3f
            }
        }
    }
}
