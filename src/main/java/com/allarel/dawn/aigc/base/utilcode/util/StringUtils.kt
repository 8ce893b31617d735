package com.allarel.dawn.aigc.base.utilcode.util

import androidx.annotation.StringRes

object StringUtils {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String =
        com.blankj.utilcode.util.StringUtils.getString(id, *formatArgs)
}
