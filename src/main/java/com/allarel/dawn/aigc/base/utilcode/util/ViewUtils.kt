package com.allarel.dawn.aigc.base.utilcode.util

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ViewUtils {

    /** 设计稿宽度（dp） */
    private const val DESIGN_WIDTH_DP = 375f

    @JvmStatic
    fun getColorFormTypeArray(typedArray: TypedArray, index: Int, defValue: Int): Int =
        typedArray.getColor(index, defValue)

    @JvmStatic
    fun getTextFormTypeArray(typedArray: TypedArray, index: Int, defValue: String?): String? =
        typedArray.getString(index) ?: defValue

    /** 按设计稿宽度换算到当前屏幕宽度的尺寸（px） */
    @JvmStatic
    fun getAutoSize(size: Int): Float = size * scale()

    /** 把 [view] 及其子 View 的宽高、边距、内边距、字号按屏幕宽度与设计稿的比例缩放 */
    @JvmStatic
    fun autoSuitViews(view: View) {
        val scale = scale()
        if (scale == 1f) return
        suit(view, scale)
    }

    private fun scale(): Float {
        val designWidth = DESIGN_WIDTH_DP * Resources.getSystem().displayMetrics.density
        return ScreenUtils.getAppScreenWidth() / designWidth
    }

    private fun suit(view: View, scale: Float) {
        view.layoutParams?.let { lp ->
            if (lp.width > 0) lp.width = (lp.width * scale).toInt()
            if (lp.height > 0) lp.height = (lp.height * scale).toInt()
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.setMargins(
                    (lp.leftMargin * scale).toInt(), (lp.topMargin * scale).toInt(),
                    (lp.rightMargin * scale).toInt(), (lp.bottomMargin * scale).toInt()
                )
            }
            view.layoutParams = lp
        }
        view.setPadding(
            (view.paddingLeft * scale).toInt(), (view.paddingTop * scale).toInt(),
            (view.paddingRight * scale).toInt(), (view.paddingBottom * scale).toInt()
        )
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) suit(view.getChildAt(i), scale)
        }
    }
}
