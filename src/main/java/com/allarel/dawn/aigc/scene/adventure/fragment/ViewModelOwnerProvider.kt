/*
 * Casts the producer's result to ViewModelStoreOwner, so a result that is not an owner throws
 * ClassCastException.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
