/*
 * Holds app-wide event channels as fields of one singleton object, each field carrying one kind of
 * event as a string or RouterResult. eventBugLive instead carries events of any type, and
 * observer() registers a lifecycle-bound listener on it that filters them by exact runtime class.
 */
package com.allarel.dawn.aigc.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

object GlobalLiveManager {
    /**
     * 删除对话
     */
    val dialogueDeleteEvent = SingleLiveData<String>()

    /**
     * 创建冒险
     */
    val adventureCreate = SingleLiveData<String>()

    /**
     * 创建动态
     */
    val roleDynamicCreate = SingleLiveData<String>()

    /**
     * 删除角色
     */
    val roleDeleteLive = SingleLiveData<String>()

    /**
     * 路由返回
     */
    val routerCallbackLive = SingleLiveData<RouterResult>()

    /**
     * 支付下单初始化
     */
    val initBuyLive = SingleLiveData<String>()

    /**
     * 刷新未读消息数量
     */
    val refreshUnreadCountLive = SingleLiveData<String>()

    /**
     * 聊天回答分享
     */
    val answerShareLive = SingleLiveData<String>()

    /**
     * 导入故事大纲
     */
    val importStoryLive = SingleLiveData<String>()

    /**
     * 导入灵感大纲
     */
    val importInspirationLive = SingleLiveData<String>()

    /**
     * 有新的回复
     */
    val upNewReadLive = SingleLiveData<String>()

    val eventBugLive = SingleLiveData<Any>()

    /**
     * 订阅数据，只回调类型恰好为T的事件
     */
    inline fun <reified T> observer(owner: LifecycleOwner, crossinline observer: (T) -> Unit): Class<T> {
        eventBugLive.observe(owner, Observer {
            // The class must match exactly, so observer<String> receives a posted "x" but
            // observer<CharSequence> never does, and subclasses of T are skipped.
            if (it.javaClass == T::class.java) {
                observer(it as T)
            }
        })
        // The returned class object is T itself. The registration is already bound to owner's
        // lifecycle.
        return T::class.java
    }

}
