// Stand-in for the BlurView library's view: blurring what lies behind it is rendering, so it shows a
// plain translucent overlay of its overlay colour over the area it covers instead.
package com.blurview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The view whose content this one would blur. */
    var blurredView: View? = null
        private set

    var blurRadius = DEFAULT_RADIUS
        private set

    init {
        setOverlayColor(DEFAULT_OVERLAY)
    }

    fun setupWith(rootView: View): BlurView = apply { blurredView = rootView }

    fun setupWithShadow(rootView: View, shadowColor: Int): BlurView = apply {
        blurredView = rootView
        setOverlayColor(shadowColor)
    }

    fun setBlurRadius(radius: Float): BlurView = apply { blurRadius = radius }

    fun setOverlayColor(color: Int): BlurView = apply { setBackgroundColor(color) }

    companion object {
        const val DEFAULT_RADIUS = 16f
        val DEFAULT_OVERLAY = Color.argb(0x66, 0, 0, 0)
    }
}
