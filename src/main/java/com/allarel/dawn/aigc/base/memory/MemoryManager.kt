/*
 * Watches heap use from a repeating main-thread task and clears Glide's memory cache and Lottie's
 * composition cache after repeated high readings. onAppstart starts the loop only below Android O,
 * and each tick runs onMemoryCheck and then reschedules itself. onMemoryCheck counts readings
 * above the threshold and clears both caches once enough have accumulated. onAppClose removes
 * every pending callback, which ends the loop. The activity lifecycle callbacks have empty bodies.
 */
package com.allarel.dawn.aigc.base.memory

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.airbnb.lottie.model.LottieCompositionCache
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import java.util.Timer

object MemoryManager : Application.ActivityLifecycleCallbacks {

    private var timer: Timer? = null
    /**
     * Stays null until onAppstart runs on a pre-O device. While it is null, onGlideMemoryClear
     * posts nothing.
     */
    private var mainHandler: Handler? = null
    private fun onGlideMemoryClear() {
        Logger.d(TAG, "onGlideClear()")
        val context = AppUtil.getContext()
        if (context != null)
            // Glide requires clearMemory on the main thread, so it is posted there even when
            // onMemoryCheck is called from another thread.
            mainHandler?.post { Glide.get(context).clearMemory() }
    }

    @SuppressLint("RestrictedApi")
    private fun onLottieMemoryClear() {
        Logger.d(TAG, "onGlideClear()")
        LottieCompositionCache.getInstance().clear()
    }

    private var memoryThreadHoldCount = 0
    internal fun onMemoryCheck() {
        // Integer division gives whole megabytes.
        val total = java.lang.Runtime.getRuntime().totalMemory() / ONE_M
        val free = java.lang.Runtime.getRuntime().freeMemory() / ONE_M
        val used = total - free
        val max = java.lang.Runtime.getRuntime().maxMemory() / ONE_M
        //内存占用超过80%的阀值达到两次 清除一次glide和lottie缓存
        val percent = used * 100 / max
        // The counter is not reset by low readings, so any two high readings trigger a clear, even
        // with normal ones between them.
        if (percent > MEMORY_THREADHOLD) memoryThreadHoldCount++ else return
        if (memoryThreadHoldCount < THREADHOLD_COUNT) return
        memoryThreadHoldCount = 0
        onGlideMemoryClear()
        onLottieMemoryClear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    /** 在 app 关闭时调用***/
    fun onAppClose() {

        try {
            // Removing with a null token drops the loop runnable and any pending Glide clears. The
            // handler is kept, so onAppstart can restart the loop.
            mainHandler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {

        }

    }

    fun onAppstart() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                // Clearing earlier callbacks first keeps repeated onAppstart calls from running
                // two loops in parallel.
                mainHandler?.removeCallbacksAndMessages(null)
                mainHandler?.postDelayed(object : Runnable {
                    override fun run() {
                        onMemoryCheck()
                        // Rescheduling itself every ten seconds is what makes the check periodic.
                        mainHandler?.postDelayed(this, TASK_PERIOD)
                    }
                }, TASK_PERIOD)
            }
        } catch (e: Exception) {

        }

    }

    private const val TAG = "MemoryManager"
    private const val TASK_PERIOD = 10 * 1000L
    private const val MEMORY_THREADHOLD = 80
    private const val ONE_M = 1024L * 1024L
    private const val THREADHOLD_COUNT = 2

}
