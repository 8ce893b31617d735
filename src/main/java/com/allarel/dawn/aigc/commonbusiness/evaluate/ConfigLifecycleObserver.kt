/*
 * Logs when the observed lifecycle pauses or resumes; it holds no state and changes nothing else.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.allarel.dawn.aigc.base.utils.Logger

class ConfigLifecycleObserver : LifecycleObserver {

    companion object {
        private const val TAG = "ConfigLifecycleObserver"
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onMoveToBackground() {
        Logger.d(TAG, "onMoveToBackground()")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        Logger.d(TAG, "onMoveToForeground()")
    }


}
