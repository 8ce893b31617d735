/*
 * Pins the first child of the scroll content once it is scrolled past, by translating it down by
 * the amount it would have left the top.
 */
package com.allarel.dawn.aigc.base.utils.ceiling

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * 吸顶滚动：内容的第一个子 View 作为头部，滚过它的位置后停在顶部
 */
class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val header = (getChildAt(0) as? ViewGroup)?.getChildAt(0) ?: return
        // Example: with the header at top 200, scroll 260 gives translation 60, holding it at the
        // top edge; any scroll below 200 gives 0.
        header.translationY = (t - header.top).coerceAtLeast(0).toFloat()
        // Raised Z keeps it drawn above the siblings it now overlaps.
        header.translationZ = 1f
    }
}
