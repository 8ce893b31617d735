/*
 * Makes a back-press callback that starts disabled and follows its owner's lifecycle: it is
 * enabled only by ON_RESUME, disabled by any other event, and detached from the lifecycle at
 * ON_DESTROY. Subclasses supply handleOnBackPressed.
 */
package com.allarel.dawn.aigc.base.common

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.allarel.dawn.aigc.base.utils.Logger

abstract class CustomOnBackPressedCallback(lifeCycle: LifecycleOwner) : OnBackPressedCallback(false) {
    init {
        lifeCycle.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                Logger.d("CustomOnBackPressed", "onStateChanged,event=$event,lifeCycle=$lifeCycle")
                if (event != Lifecycle.Event.ON_RESUME) {
                    isEnabled = false
                } else {
                    isEnabled = true
                }
                // A destroyed owner sends no more events, so the observer unregisters itself.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    lifeCycle.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
