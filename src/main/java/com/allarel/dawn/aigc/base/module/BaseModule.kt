/*
 * Base for UI modules linked into a tree through parent references, where the nearest ancestor
 * implementing IBusinessRoot acts as the hub. onCreate must run before context, root or unregister
 * are used, since it sets the lateinit fields. post and addModule both climb to that root, so
 * messages reach every registered module, and new modules join the root's flat list rather than
 * their parent's. Lifecycle hooks are empty by default.
 */
package com.allarel.dawn.aigc.base.module

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.ViewGroup

/**
 * moudle基类
 */
abstract class BaseModule {

    lateinit var context: Context
        private set
    private var parent: BaseModule? = null
    private var container: ViewGroup? = null

    lateinit var root: ViewGroup

    open fun onGetInstance(outBundle: Bundle?) {

    }

    open fun onSaveInstance(outBundle: Bundle) {

    }

    open fun onViewRecycled() {

    }

    open fun onViewDetachedFromWindow(position: Int) {

    }

    open fun onViewAttachedToWindow(position: Int) {

    }

    /**
     * 向上分发
     * @param message
     */
    fun post(message: Message) {
        // The message goes up to the root and back down to every registered module, including the
        // sender.
        getRootModule(this).postModuleMessage(message)
    }

    open fun onMessage(message: Message) {

    }

    /**
     * 在app生命周期内恢复
     */
    open fun onResume() {

    }

    /**
     * 暂停，后台时
     */
    open fun onPause() {

    }

    /**
     * 接收从其他Activity返回的消息
     * @param requestCode
     * @param resultCode
     * @param data
     */
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    /**
     * 从界面退出
     */
    open fun onStop() {

    }

    /**
     * 仅仅是在父viewgroup中删除相关view
     */
    open fun unregister() {
        val viewParent = root.parent
        // Root is removed only when it differs from the onCreate container, so a module that never
        // replaced root leaves the shared parent attached.
        if (viewParent != null && root !== container) {
            (viewParent as ViewGroup).removeView(root)
        }
    }

    open fun onCreate(context: Context, parent: ViewGroup) {
        this.context = context
        container = parent
        // Root starts as the container. Reassigning it to a module's own view lets unregister
        // detach that view.
        root = parent
    }


    /**
     * 添加子模块
     * @param baseModule
     */
    fun addModule(baseModule: BaseModule) {
        // Parent must be set before registering, because getRootModule follows parent links.
        baseModule.parent = this
        getRootModule(this).registerMdoule(baseModule)

    }


    /**
     * 彻底销毁
     */
    open fun onDestroy() {

    }

    /**
     * 获得根模块
     * @param module
     * @return
     */
    fun getRootModule(module: BaseModule): IBusinessRoot {
        var tempModule = module
        while (true) {
            if (tempModule is IBusinessRoot) {
                return tempModule
            }
            // A chain with no IBusinessRoot ancestor ends in a null parent, and the !! then throws
            // NullPointerException.
            tempModule = tempModule.parent!!
        }
    }

    /**
     * 模块的key，注册到根模块时用于快速拿到实例化的对象
     */
    abstract fun getKey(): Class<*>?


}
