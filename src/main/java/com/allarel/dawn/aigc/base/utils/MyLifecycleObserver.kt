/*
 * Keeps AppUtil.isForeground in step with start and stop and, on each start, hands the newest
 * activity in ActivityManager's stack to AppUtil.openShare.
 */
package com.allarel.dawn.aigc.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 进程生命周期：记录前后台；回到前台时读剪贴板里的分享口令并打开（[excludeClasses] 中的页面在顶部时不处理）
 */
class MyLifecycleObserver(private val excludeClasses: List<Class<*>>) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        AppUtil.isForeground = true
        // An empty stack ends here, after the foreground flag has already been set.
        val top = ActivityManager.get().getMActivityStack().lastOrNull() ?: return
        // isInstance also matches subclasses of an excluded class.
        if (excludeClasses.any { it.isInstance(top) }) return
        AppUtil.openShare(top)
    }

    override fun onStop(owner: LifecycleOwner) {
        AppUtil.isForeground = false
    }
}
