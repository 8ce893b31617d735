// Stand-in for the BlurView widget (blurs what lies under it; not served by the registry): a plain FrameLayout that keeps the source view and radius it is given, drawing its children unblurred.
package com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var blurSource: View? = null
        private set
    var blurRadius: Float = 0f
        private set

    fun setupWith(source: View): BlurView {
        blurSource = source
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        invalidate()
        return this
    }
}
