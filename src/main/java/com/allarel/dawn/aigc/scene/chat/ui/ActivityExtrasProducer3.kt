/*
 * Picks CreationExtras for a ViewModel request: the caller's producer wins, and the host
 * activity's defaults fill in.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer3(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Only reached when no producer was given; throws if detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
