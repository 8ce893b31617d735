package com.allarel.dawn.aigc.base.utils

import androidx.annotation.ColorRes
import androidx.fragment.app.DialogFragment

object MessageTextFormatter {

    /** 去掉消息里的标签 */
    @JvmStatic
    fun format(text: String?): String = cleanMsgTxt(text)

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = com.allarel.dawn.aigc.base.utils.getColor(resId)

    @JvmStatic
    fun closeDialog(dialog: DialogFragment?, allowStateLoss: Boolean) =
        com.allarel.dawn.aigc.base.utils.closeDialog(dialog, allowStateLoss)
}
