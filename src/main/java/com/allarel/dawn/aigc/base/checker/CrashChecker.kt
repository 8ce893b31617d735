/*
 * Installs itself as the default uncaught-exception handler when constructed and keeps a streak
 * count in MMKV across launches of crashes that happen within five seconds of that moment. From
 * the fifth such crash in a row it shows a toast before passing the exception on to the previous
 * handler.
 */
package com.allarel.dawn.aigc.base.checker

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.widget.Toast

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.tencent.mmkv.MMKV

class CrashChecker(
    val context: Context,
    val mmkv: MMKV
) : Thread.UncaughtExceptionHandler {

    private val key_crash_time = "key_crash_time"

    /**
     * Read before init replaces it, so the earlier handler still receives every exception.
     */
    private val defaultExceptionHandle = Thread.getDefaultUncaughtExceptionHandler();

    private var startTime = SystemClock.uptimeMillis()
    private var crashTime = mmkv.getInt(key_crash_time, 0)

    init {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.d(
            "CrashChecker",
            "startTime=$startTime,crashTime=$crashTime"
        )
        // A crash within 5 s of construction extends the streak and a later one resets it; e.g. a
        // stored 4 plus one quick crash gives 5 and triggers the toast.
        if (SystemClock.uptimeMillis() - startTime < 5_000) {
            crashTime++
        } else {
            crashTime = 0;
        }
        mmkv.putInt(key_crash_time, crashTime)
        if (crashTime >= 5) {
            Thread {
                Looper.prepare()
                Toast.makeText(
                    AppUtil.context,
                    R.string.app_crash_too_many_tip.getString(),
                    Toast.LENGTH_LONG
                )
                    .show()
                Looper.loop()
            }.start()
            // Blocks the crashing thread for half a second so the toast can appear before the
            // previous handler runs.
            Thread.sleep(500);
        }
        defaultExceptionHandle?.uncaughtException(t, e);
    }
}
