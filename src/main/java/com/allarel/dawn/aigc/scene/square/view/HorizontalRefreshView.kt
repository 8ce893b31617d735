/*
 * A SmartRefreshHorizontal subclass whose only change is to its fling hook.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal

/**
 * Horizontal refresh layout that never starts a fling.
 */
class HorizontalRefreshView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SmartRefreshHorizontal(context, attrs) {
    /**
     * The velocity is ignored, and every call returns false to the base class.
     */
    override fun startFlingIfNeed(flingVelocity: Float): Boolean {
        return false
    }
}
