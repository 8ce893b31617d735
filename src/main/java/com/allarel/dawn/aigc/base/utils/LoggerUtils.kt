package com.allarel.dawn.aigc.base.utils

object LoggerUtils {

    @JvmStatic
    fun d(msg: String) = Logger.d(msg)

    @JvmStatic
    fun e(msg: String) = Logger.e(msg)
}
