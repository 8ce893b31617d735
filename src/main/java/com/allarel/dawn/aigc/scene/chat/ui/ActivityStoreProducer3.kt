/*
 * Scopes ViewModel lookups to the host activity's store instead of the fragment's own store.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer3(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // Resolved on each call; throws while detached.
        return fragment.requireActivity().viewModelStore
    }
}
