/*
 * Exposes a typed view binding together with its host fragment, ViewModelStore and LifecycleOwner
 * for code that manages views.
 */
package com.allarel.dawn.aigc.base.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.viewbinding.ViewBinding
import com.allarel.dawn.aigc.base.BaseFragment

interface IViewManager<T: ViewBinding> {
    fun getBinding(): T
    fun getAttachFragment(): BaseFragment
    fun getViewModelStore(): ViewModelStore
    fun getLifecycleOwner(): LifecycleOwner
}
