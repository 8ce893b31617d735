/*
 * Hands out the hosting activity's ViewModelStore, so ViewModels built with it are shared across
 * that activity's fragments.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
