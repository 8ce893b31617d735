/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner, throwing ClassCastException
 * when it is not one.
 */
package com.allarel.dawn.aigc.aiedit.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerCastProducer(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
