/*
 * Contract for the root search module. BaseSearchModule casts its root to this type and forwards
 * page-stack navigation, back presses, and requests for the Fragment, LifecycleOwner and
 * ViewModelStore.
 */
package com.allarel.dawn.aigc.search.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

interface ISearchManager {
    fun getViewModelStore(): ViewModelStore

    val pageStack: MutableList<BaseSearchModule>

    fun backToFirst()

    fun showModuleInPageStack(module: BaseSearchModule)

    fun closeModuleInPageStack(module: BaseSearchModule)

    val curModule: BaseSearchModule?

    fun onBackPressed()

    fun getFragment(): Fragment

    fun getLifecycleOwner(): LifecycleOwner
}
