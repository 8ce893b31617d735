/*
 * Returns the activity's ViewModelStore, letting fragments of one activity share the same
 * ViewModel instances.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer2(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // requireActivity throws while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}
