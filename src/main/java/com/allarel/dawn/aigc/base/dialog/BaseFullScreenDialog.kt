/*
 * A full-screen base dialog that fills its parent in both directions. In onCreate it picks a
 * dimmed or undimmed full-screen style based on isDimAble. bindView does nothing, and the dialog
 * reports itself as not cancelable.
 */
package com.allarel.dawn.aigc.base.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.R

abstract class BaseFullScreenDialog : BaseDialogFragment(){

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun isDimAble(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 将对话框样式设置为全屏
        setStyle(STYLE_NO_TITLE,if (isDimAble()) R.style.GaiDialogFull else R.style.GaiDialogFullNoDim)

    }

    override fun bindView(view: View) {
    }

    override fun isCancelable(): Boolean {
        return false
    }
}
