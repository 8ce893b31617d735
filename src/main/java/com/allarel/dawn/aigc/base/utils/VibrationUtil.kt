/*
 * Fires one 30 ms vibration at default amplitude as feedback.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {

    private const val DURATION = 30L

    /** 短振动一次，作为操作反馈 */
    @JvmStatic
    fun triggerVibration() {
        // Returns quietly when the service is missing or the device has no vibrator.
        val vibrator = AppUtil.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
