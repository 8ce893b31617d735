/*
 * Pull-to-refresh header that starts black with white text; its background colour can be changed
 * after construction.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 深色背景、白色文字的下拉刷新头
 */
class MyClassicsBlackHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ClassicsHeader(context!!, attrs) {

    init {
        setPrimaryColor(Color.BLACK)
        setAccentColor(Color.WHITE)
    }

    /** 背景色 */
    fun setBacColor(@ColorInt color: Int) {
        // Only the primary colour changes, so the white accent set in init is kept.
        setPrimaryColor(color)
    }
}
