/*
 * Supplies ViewModels without an Activity or Fragment owner. getViewModel keeps one instance per
 * class in a shared store, so all callers get the same object. getTempViewModel uses a fresh store
 * on each call, so it returns a new instance every time. Both build instances through the no-arg
 * constructor.
 */
package com.allarel.dawn.aigc.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

object ViewModelPool {
    /**
     * Nothing in this object clears the store, so pooled ViewModels stay alive as long as the
     * object does.
     */
    val viewModelStore by lazy {
        ViewModelStore()
    }

    fun <T : ViewModel> getViewModel(
        modelClass: Class<T>
    ): T {
        val viewModelProvider =
            ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // newInstance needs an accessible no-arg constructor and throws if there is
                    // none.
                    return modelClass.newInstance() as T
                }
            })
        return viewModelProvider.get(modelClass)
    }

    fun <T : ViewModel> getTempViewModel(
        modelClass: Class<T>
    ): T {
        val viewModelProvider =
            ViewModelProvider(ViewModelStore(), object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return modelClass.newInstance() as T
                }
            })
        return viewModelProvider.get(modelClass)
    }
}
