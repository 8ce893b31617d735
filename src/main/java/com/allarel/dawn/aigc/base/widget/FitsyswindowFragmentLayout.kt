package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * Fragment container that hands the window insets to every child, so each fragment's
 * fitsSystemWindows root gets them (a plain FrameLayout stops at the first child that consumes them).
 */
class FitsyswindowFragmentLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (i in 0 until childCount) {
            getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
        }
        return insets
    }

    override fun onViewAdded(child: android.view.View?) {
        super.onViewAdded(child)
        // A fragment added later still needs the insets the others already got.
        requestApplyInsets()
    }
}
