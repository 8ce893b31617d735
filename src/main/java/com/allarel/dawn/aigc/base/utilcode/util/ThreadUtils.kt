package com.allarel.dawn.aigc.base.utilcode.util

object ThreadUtils {

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) = com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable)
}
