/*
 * Load-more footer restyled in init with a transparent background and white text.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 上拉加载更多的底部，透明背景、白色文字
 */
class MyClassFooter @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : ClassicsFooter(context!!, attrs) {

    /**
     * A null context throws right away, from the !! in the super call.
     */
    init {
        setPrimaryColor(Color.TRANSPARENT)
        setAccentColor(Color.WHITE)
    }
}
