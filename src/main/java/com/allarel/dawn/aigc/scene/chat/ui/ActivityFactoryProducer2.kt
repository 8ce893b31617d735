/*
 * Hands a fragment-side ViewModel lookup the factory that its host activity uses by default.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer2(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Looked up on each invocation and throws while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
