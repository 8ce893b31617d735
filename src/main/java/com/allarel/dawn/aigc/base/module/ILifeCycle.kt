/*
 * Gives a module the ViewModelStore and LifecycleOwner it should use.
 */
package com.allarel.dawn.aigc.base.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

interface ILifeCycle {
    fun getModelStore(): ViewModelStore
    fun getCycleOwner(): LifecycleOwner
}
