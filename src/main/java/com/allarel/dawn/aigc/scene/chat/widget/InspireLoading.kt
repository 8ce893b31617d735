/*
 * One LoadingDotView is added at construction, centred and hidden. start and end only switch its
 * visibility, so repeating either call changes nothing.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

/**
 * The inspiration card's waiting mark: the typing dots run between start() and end().
 */
class InspireLoading @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Created in a property initializer, so the dots exist before any caller can reach start.
     */
    private val dots = LoadingDotView(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun start() {
        dots.visibility = VISIBLE
    }

    fun end() {
        dots.visibility = GONE
    }
}
