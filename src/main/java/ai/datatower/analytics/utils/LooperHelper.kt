package ai.datatower.analytics.utils

import ai.datatower.analytics.config.SdkConfig2
import ai.datatower.analytics.core.TaskChecker
import android.os.Handler
import android.os.Looper

/**
 * Runs the SDK's periodic upload on the looper of the thread that calls start (the task queue's):
 * the first after delayMillis, then one every SdkConfig.flushInterval ms.
 */
object LooperHelper {
    private var handler: Handler? = null

    @Synchronized
    fun start(delayMillis: Long) {
        if (handler != null) return
        val looperHandler = Handler(Looper.myLooper() ?: return)
        handler = looperHandler
        looperHandler.postDelayed(object : Runnable {
            override fun run() {
                TaskChecker.instance?.start()
                looperHandler.postDelayed(this, SdkConfig2.instance.flushInterval.toLong())
            }
        }, delayMillis)
    }
}
