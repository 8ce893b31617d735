/*
 * A divider built from a layout with two line views and two star images. setStyle switches all
 * four backgrounds together between the plus drawables and the normal ones. Views are looked up
 * once in init, and an id missing from the layout leaves its field null, which setStyle then
 * skips. Until setStyle runs, the backgrounds are whatever the layout sets.
 */
package com.allarel.dawn.aigc.my.member.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.allarel.dawn.aigc.my.member.R
import kotlin.jvm.JvmOverloads

class StarLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    var line1: View? = null
    var line2: View? = null
    var star1: ImageView? = null
    var star2: ImageView? = null

    init {
        // Attaches to root, so the inflated views become children of this LinearLayout and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_star_line, this, true)
        line1 = findViewById(R.id.rights_split_1)
        line2 = findViewById(R.id.rights_split_2)
        star1 = findViewById(R.id.rights_split_star_1)
        star2 = findViewById(R.id.rights_split_star_2)
    }

    /**
     * Can be called any number of times, and each call replaces all four backgrounds with one
     * matching set.
     */
    fun setStyle(isPlus: Boolean) {
        if (isPlus) {
            line1?.setBackgroundResource(R.drawable.memer_dash_line_plus)
            line2?.setBackgroundResource(R.drawable.memer_dash_line_plus)
            star1?.setBackgroundResource(R.drawable.memeber_icon_star_plus)
            star2?.setBackgroundResource(R.drawable.memeber_icon_star_plus)
        } else {
            line1?.setBackgroundResource(R.drawable.memer_dash_line_normal)
            line2?.setBackgroundResource(R.drawable.memer_dash_line_normal)
            star1?.setBackgroundResource(R.drawable.memeber_icon_star_normal)
            star2?.setBackgroundResource(R.drawable.memeber_icon_star_normal)
        }
    }
}
