package com.allarel.dawn.aigc.base.utilcode.util

import android.app.Application

object ActivityUtils {

    /** 当前进程的 Application（未 init 时由 ActivityThread 反射取得） */
    @JvmStatic
    fun getApplicationByReflect(): Application = Utils.getApp()
}
