/*
 * Logs any values at error level through the utilcode library's LogUtils.
 */
package com.allarel.dawn.aigc.base.utilcode.util

object LogUtils {

    @JvmStatic
    fun e(vararg contents: Any?) = com.blankj.utilcode.util.LogUtils.e(*contents)
}
