/*
 * Finds this process's name by matching Process.myPid against the running app processes that
 * ActivityManager reports; a missing service, an empty list or no match all give null.
 */
package com.allarel.dawn.aigc.base.utilcode.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ProcessUtils {

    /** 通过 ActivityManager 按 pid 查当前进程名，查不到时为 null */
    @JvmStatic
    fun getCurrentProcessNameByAms(): String? {
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
