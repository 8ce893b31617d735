package ai.datatower.analytics.utils

import ai.datatower.analytics.config.SdkConfig2
import android.util.Log

/**
 * The SDK's log in logcat: debug and info lines while SdkConfig.debugEnabled is on (DT.initSDK's
 * isDebug), warnings and errors always.
 */
object LogUtils {
    private const val TAG = "DataTower"

    private val debug: Boolean
        get() = SdkConfig2.instance.debugEnabled

    fun d(tag: String, msg: Any?) {
        if (debug) Log.d(tag, msg.toString())
    }

    fun i(tag: String, msg: String) {
        if (debug) Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    fun e(e: Throwable) {
        Log.e(TAG, e.toString(), e)
    }
}
