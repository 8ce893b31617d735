/*
 * Acts as a root module that owns a flat registry of modules and forwards messages, lifecycle
 * events and activity results to each of them. Modules arrive through BaseModule.addModule, which
 * climbs to the nearest IBusinessRoot. Registration adds the module to moduleList, which drives
 * dispatch in insertion order, and to moduleMap under getKey(), which serves lookups. The
 * annotated methods run when this object observes a lifecycle.
 */
package com.allarel.dawn.aigc.base.module

import android.content.Intent
import android.os.Message
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 业务模块基类
 */
abstract class BaseBizModule : BaseModule(), IBusinessRoot, LifecycleObserver {


    /**
     * Its weakly consistent iterator lets modules be added or removed during a dispatch loop
     * without ConcurrentModificationException.
     */
    val moduleList: ConcurrentLinkedQueue<BaseModule> = ConcurrentLinkedQueue()
    /**
     * Holds one module per key, and a null key is allowed. A later module with the same key
     * replaces the map entry, but both stay in moduleList.
     */
    val moduleMap: MutableMap<Class<*>?, BaseModule> = LinkedHashMap()

    override fun getRootView(): ViewGroup? {
        return null
    }

    /**
     * 向下分发消息
     *
     * @param message
     */
    override fun postModuleMessage(message: Message) {
        for (baseModule in moduleList) {
            baseModule.onMessage(message)
        }
    }

    /**
     * 注册模块到当前所在模块
     *
     * @param baseModule
     */
    override fun registerMdoule(baseModule: BaseModule) {
        moduleList.add(baseModule)
        moduleMap[baseModule.getKey()] = baseModule
    }

    /**
     * 取消模块
     *
     * @param baseModule
     */
    override fun unregisterModule(baseModule: BaseModule) {
        moduleList.remove(baseModule)
        // The identity check keeps an older module's removal from dropping a newer module
        // registered under the same key.
        if (moduleMap[baseModule.getKey()] === baseModule) moduleMap.remove(baseModule.getKey())
        baseModule.unregister()
    }

    /**
     * 取消所有模块
     */
    override fun unregisterModule() {
        // Unlike the single-module overload, this does not call unregister(), so module views stay
        // attached.
        moduleList.clear()
        moduleMap.clear()
    }

    override fun <T> getModuleByKey(clazz: Class<T>): T {
        // The cast is unchecked, and it yields null when no module has that key.
        return moduleMap[clazz] as T
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume() {
        for (baseModule in moduleList) {
            baseModule.onResume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        for (baseModule in moduleList) {
            baseModule.onPause()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
        for (baseModule in moduleList) {
            baseModule.onDestroy()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        super.onStop()
        for (baseModule in moduleList) {
            baseModule.onStop()
        }
    }

    /**
     * The root registers nowhere, so it reports no key.
     */
    override fun getKey(): Class<*>? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (baseModule in moduleList) {
            baseModule.onActivityResult(requestCode, resultCode, data)
        }
    }
}
