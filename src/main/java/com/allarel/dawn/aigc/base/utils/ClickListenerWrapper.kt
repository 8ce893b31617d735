package com.allarel.dawn.aigc.base.utils

import android.view.View

/**
 * 防抖点击：与 debounceClick 共用间隔，间隔内的点击被忽略
 */
class ClickListenerWrapper(private val listener: View.OnClickListener) : View.OnClickListener {

    override fun onClick(v: View) {
        if (debounceClickable()) listener.onClick(v)
    }
}
