/*
 * A RelativeLayout that acts as its own click listener. On each click it logs the click and passes
 * its stored position to an optional callback.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.pictureplay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.allarel.dawn.aigc.base.utils.Logger
import kotlin.jvm.JvmOverloads

class IndicatorClickView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : RelativeLayout(context, attrs), View.OnClickListener {

    /**
     * Set by the owner. Each click reports it as it is, and it defaults to 0.
     */
    var position = 0
    /**
     * When this is null, clicks are only logged.
     */
    var onClickListener: ((Int)->Unit)? = null

    init {
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        Logger.i(TAG, "onClick()")
        onClickListener?.invoke(position)
    }

    companion object {
        const val TAG = "IndicatorClickView";
    }
}
