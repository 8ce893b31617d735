/*
 * Contract for a root that registers modules, posts messages to them, exposes its view and finds
 * modules by class.
 */
package com.allarel.dawn.aigc.base.module

import android.os.Message
import android.view.ViewGroup

interface IBusinessRoot {
    fun postModuleMessage(message: Message)
    fun registerMdoule(bizModule: BaseModule)
    fun unregisterModule(bizModule: BaseModule)
    fun unregisterModule()
    fun getRootView(): ViewGroup?
    fun <T> getModuleByKey(clazz: Class<T>): T
}
