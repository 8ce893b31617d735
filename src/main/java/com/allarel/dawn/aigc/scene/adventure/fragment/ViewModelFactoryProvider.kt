/*
 * Picks the ViewModel factory, using the owner's default factory when it provides one and
 * otherwise the fragment's default factory.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelFactoryProvider<F : Fragment>(
    private val fragment: F,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelProviderFactory
        }

        return fragment.defaultViewModelProviderFactory
    }
}
