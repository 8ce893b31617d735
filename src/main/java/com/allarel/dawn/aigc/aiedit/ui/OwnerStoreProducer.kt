/*
 * Returns the ViewModelStore of the lazily supplied owner, resolving that owner on the first call.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
