/*
 * Writes initialisation and reported throwables to Logger; a null throwable is ignored.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context

/**
 * 异常上报：只记到日志（崩溃上报服务不在本构建内）
 */
object SentryUtils {

    private const val TAG = "SentryUtils"

    @JvmStatic
    fun init(context: Context) {
        // Only the package name is logged.
        Logger.i(TAG, "init ${context.packageName}")
    }

    @JvmStatic
    fun sendSentryExcepiton(e: Throwable?) {
        e ?: return
        Logger.e(TAG, "exception: ${e.toExceptionString()}")
    }
}
