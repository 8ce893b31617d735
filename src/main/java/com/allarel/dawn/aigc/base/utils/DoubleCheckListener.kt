package com.allarel.dawn.aigc.base.utils

import android.view.View

/**
 * 点击后 [DoubleCheckUtil.DOBLE_CLICK_CHECK_INTERVAL] 内禁用该 View，防止重复点击
 */
class DoubleCheckListener(private val action: DoubleCheckAction) : View.OnClickListener {

    fun interface DoubleCheckAction {
        fun onClick(view: View)
    }

    override fun onClick(v: View) {
        DoubleCheckUtil.doubleClickCheck(v)
        action.onClick(v)
    }
}
