/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer over the host
 * activity's defaults.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
