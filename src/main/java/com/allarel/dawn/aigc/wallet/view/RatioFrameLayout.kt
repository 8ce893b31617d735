/*
 * Frame layout whose height always follows from its measured width through goodsRatio, ignoring
 * the height the parent offers.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.widget.RoundCornerFrameLayout

class RatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundCornerFrameLayout(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a width of 300 gives 300 / 0.90756 ≈ 330.55, truncated to 330 px.
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) / goodsRatio).toInt(),
                View.MeasureSpec.EXACTLY
            )
        )
    }
}
