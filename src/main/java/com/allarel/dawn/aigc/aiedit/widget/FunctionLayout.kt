/*
 * Builds a horizontal action bar from a list of FunctionItem: one icon per item with thin dividers
 * between them, then a weighted spacer that pushes an optional bold text button to the right end.
 * Every icon is tagged with its functionType and the text button with FUNCTION_TYPE_NEXT_BTN, and
 * setItemAble uses these tags to find the views to enable or dim. setFunctionList rebuilds every
 * child, so enabled states must be set again after each call.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.expandTouch
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp

class FunctionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    init {
        orientation = HORIZONTAL
    }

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

    /**
     * Calling this again discards the previous views. The text button is added only when saveTxt
     * is non-empty, and onSave may be null.
     */
    fun setFunctionList(
        list: List<FunctionItem>,
        saveTxt: String? = null,
        onSave: (() -> Unit)? = null,
    ) {
        removeAllViews()

        for (i in list.indices) {
            val iv = ImageView(context)
            val lp = LayoutParams(getDp(28f), getDp(28f))
            iv.setImageResource(list[i].iconRes)
            // The first icon is 28dp wide with no left padding so it lines up with the row start;
            // later icons are 38dp with 10dp on each side.
            if (i == 0) {

                lp.width = getDp(28f)
                lp.height = getDp(28f)
                iv.setPadding(
                    0, getDp(5f), getDp(10f), getDp(5f)
                )
            } else {
                lp.width = getDp(38f)
                lp.height = getDp(28f)
                iv.setPadding(
                    getDp(10f), getDp(5f), getDp(10f), getDp(5f)
                )
            }


            addView(iv, lp)
            iv.tag = list[i].functionType

            iv.expandTouch(getDp(15f))

            iv.doubleClick {
                list[i].onClick.invoke()
            }

            // A divider goes after each icon except the last, so n items give n - 1 dividers.
            if (i < list.size - 1) {
                val divider = View(context)
                val dividerLp = LayoutParams(getDp(0.5f), getDp(8f)).apply {
                    leftMargin = getDp(4f)
                    rightMargin = getDp(4f)
                }
                divider.setBackgroundResource(R.drawable.aiedit_chat_msg_action_divider)
                addView(divider, dividerLp)
            }
        }

        val space = View(context)
        val spaceLp = LayoutParams(
            getDp(0f),
            getDp(8f)
        ).apply {
            // With zero width and weight 1 the spacer takes all leftover width, which right-aligns
            // the text button.
            weight = 1f
        }
        addView(space, spaceLp)

        if (!saveTxt.isNullOrEmpty()) {
            val tv = TextView(context)
            val tvLp = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.text = saveTxt
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv.tag = FUNCTION_TYPE_NEXT_BTN
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            tv.setBackgroundResource(R.drawable.ai_edit_save_btn_bg)
            tv.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_222222))

            tv.setPadding(
                getDp(12f),
                getDp(6f),
                getDp(12f),
                getDp(6f),
            )

            addView(tv, tvLp)

            tv.doubleClick {
                onSave?.invoke()
            }
        }


    }

    fun setItemAble(functionType: Int, able: Boolean) {
        children.forEach {
            // Dividers and the spacer have null tags and are skipped. Every child whose tag equals
            // functionType is changed, and disabled ones drop to 30% opacity.
            if (it.tag != null && it.tag == functionType) {
                it.isEnabled = able
                it.alpha = if (able) 1f else 0.3f
            }
        }
    }
}
