/*
 * Reads total device RAM in bytes from ActivityManager.MemoryInfo.totalMem and compares it with a
 * fixed threshold. A failure leaves the total at 0, so isMoreThan8G then returns false.
 */
package com.allarel.dawn.aigc.base.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context

object MemoryUtils {

    private const val TAG = "MemoryUtils"

    const val MRMORY_8G = 8375186227L


    @SuppressLint("ServiceCast")
    fun getTotalMemory(context: Context): Long {
        var mTotal = 0L
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)
            mTotal = memoryInfo.totalMem
        } catch (e: Exception) {
            // Exceptions are logged; any other Throwable is swallowed silently, and in both cases
            // the 0 initial value is returned.
            Logger.e(TAG, e)
        } catch (t: Throwable) {
        }
        return mTotal
    }

    fun isMoreThan8G(context: Context): Boolean {
        return getTotalMemory(context) >= 8375185203L
    }
}
