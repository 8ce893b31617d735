/*
 * Inflates a layout that contains a TextView, limits that text's width relative to the screen and
 * exposes setText to fill it.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.dp

class RabbitNoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

)
    : ConstraintLayout(context, attrs, defStyle) {

    var txtView: TextView? = null

    init {
        // attachToRoot is true, so the inflated children become children of this layout, and
        // findViewById searches them.
        LayoutInflater.from(context).inflate(R.layout.common_rabbit_not_view,this,true).apply {
            txtView = findViewById(R.id.txtView)
            if(txtView != null){
                // maxWidth is screen width minus 20f.dp, so longer text wraps instead of
                // stretching the note to the full screen width.
                txtView!!.maxWidth = ScreenUtil.getScreenWidth() - 20f.dp
            }
        }
    }

    /**
     * Does nothing when txtView was not found in the layout.
     */
    fun setText(text: String?){
        if(txtView != null){
            txtView!!.text = text
        }
    }
}
