/*
 * Ties page statistics to an Android Lifecycle. Building a StatisticPageImpl registers an observer
 * that sends a "PageView" event on each resume and a "CloseView" event on each pause, then
 * unregisters itself on destroy. Page name and URL fall back to the host class's full name when
 * the custom values are null or empty. With cacheUrl set, each resume also records them in
 * PagePool.
 */
package com.allarel.dawn.aigc.base.statistics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.statistics.page.PagePool
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 基础页面类统一使用这个实现类，如需使用自定义内容需要自定义实现自己的逻辑
 */
class StatisticPageImpl(
    val lifecycle: Lifecycle,
    val hostClass: Class<Any>,
    val pageParams: MutableMap<String, String>? = null,
    val customPageName: String? = null,
    val customPageUrl: String? = null,
    val cacheUrl: Boolean = false
) : IPageLife {

    init {
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Removing the observer on ON_DESTROY means the lifecycle keeps no reference
                    // to it and sends no later events.
                    lifecycle.removeObserver(this)
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    onPageStart()
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    onPageClose()
                }
            }

        }
        // If the lifecycle is already resumed when this runs, the observer receives the catch-up
        // events, so onPageStart fires at once.
        lifecycle.addObserver(observer)
    }

    override fun getStatisticPageId(): Int = 0
    override fun getCustomPageParam(): MutableMap<String, String>? = null

    private fun getPageName(): String {
        if (!customPageName.isNullOrEmpty()) {
            return customPageName
        }

        return hostClass.name
    }

    private fun getPageUrl(): String {
        if (!customPageUrl.isNullOrEmpty()) {
            return customPageUrl
        }

        return hostClass.name
    }

    override fun onPageStart() {
        Logger.d("StatisticPageImpl", "onPageStart()  clazzName = ${hostClass.simpleName}")
        val pageName = getPageName()
        val url = getPageUrl()
        // Only pages built with cacheUrl = true overwrite the shared PagePool values; other pages
        // leave the last cached page in place.
        if (cacheUrl) {
            PagePool.currPage = pageName
            PagePool.currUrl = url
        }
        StatisticsUtil.pageEvent("PageView", url, pageName)
    }

    override fun onPageClose() {
        val pageName = getPageName()
        val url = getPageUrl()
        // pageParams are sent only with CloseView events, and only when the map is non-null and
        // non-empty.
        if (!pageParams.isNullOrEmpty()) {
            StatisticsUtil.pageEvent("CloseView", url, pageName, pageParams)
        } else {
            StatisticsUtil.pageEvent("CloseView", url, pageName)
        }
    }

    fun clickEvent(eventName: String, params: MutableMap<String, String>? = null) {
        val pageName = getPageName()
        val url = getPageUrl()
        StatisticsUtil.clickEvent(eventName, url, pageName, params)
    }
}
