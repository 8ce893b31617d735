/*
 * Inflates R.layout.exception_view into itself at construction, so the view's content comes from
 * that layout.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.allarel.dawn.aigc.base.R

class ExceptionView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs){
    init {
        inflateLayout()
    }


    private fun inflateLayout() {
        // Passing true attaches the inflated views as children of this RelativeLayout.
        LayoutInflater.from(context)
            .inflate(R.layout.exception_view, this, true)
    }
}
