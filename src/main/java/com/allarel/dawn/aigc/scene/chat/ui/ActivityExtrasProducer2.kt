/*
 * Yields CreationExtras from the given producer when it is non-null, else from the host activity's
 * defaults.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer2(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws while the fragment is detached.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
