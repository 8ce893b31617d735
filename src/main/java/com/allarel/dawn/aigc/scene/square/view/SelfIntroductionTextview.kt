/*
 * Builds a TextView in code with 13dp text, a fixed colour and a rounded background. With only a
 * Context constructor, it can be created programmatically but not inflated from XML.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.allarel.dawn.aigc.scene.square.R

class SelfIntroductionTextview(context: Context) : TextView(context) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        setTextColor(context.getColor(R.color.color_FFE19F))
        setBackground(context.getDrawable(R.drawable.rounded_49_background))
     }
}
