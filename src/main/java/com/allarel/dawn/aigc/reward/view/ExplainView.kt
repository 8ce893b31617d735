/*
 * Builds a vertical block in code with 16dp of top and bottom padding and two 14sp lines of fixed
 * text in the same color, the first bold and the second normal.
 */
package com.allarel.dawn.aigc.reward.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.ScreenUtil

/**
 * Only a context constructor exists, so this view is created in code rather than inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class ExplainView(context: Context?) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        // The dp value is converted to pixels because setPadding takes pixels.
        val padding16dp = ScreenUtil.dpToPx(context, 16f)

        setPadding(0,padding16dp,0,padding16dp)
        // 创建第一个TextView
        val textView1 = TextView(context).apply {
            text = "第一个TextView"
            textSize = 14f
            setTextColor(com.allarel.dawn.aigc.base.utils.getColor(com.allarel.dawn.aigc.reward.R.color.color_222222))
            setTypeface(typeface, Typeface.BOLD) // 设置加粗
        }

// 创建第二个TextView
        val textView2 = TextView(context).apply {
            text = "第二个TextView"
            textSize = 14f
            setTextColor(com.allarel.dawn.aigc.base.utils.getColor(com.allarel.dawn.aigc.reward.R.color.color_222222))
            setTypeface(typeface, Typeface.NORMAL) // 设置正常
        }

// 添加到父布局
        addView(textView1)
        addView(textView2)
    }


}
