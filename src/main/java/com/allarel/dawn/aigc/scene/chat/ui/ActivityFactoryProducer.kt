/*
 * Returns the host activity's default ViewModelProvider.Factory, so fragment lookups build
 * ViewModels as the activity would.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every call; throws if detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
