/*
 * Rewrites outgoing OkHttp requests so that, when AccountManager reports no logged-in user, a URL
 * containing one of three dialogue paths goes to its denyAuth counterpart instead. Every other
 * request, and every request made while logged in, proceeds unchanged.
 */
package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 动态替换 URL 的拦截器
 * 用于在用户未登录时，将特定的接口请求重定向到免鉴权接口
 */
class DynamicUrlInterceptor : Interceptor {
    private val TAG = "DynamicUrlInterceptor"

    // URL 映射表：原始 URL 关键字 -> 替换后的 URL 关键字
    private val urlMap = mutableMapOf(
        "/dialogue/dialogue/openDialogue" to "/dialogue/denyAuth/openDialogue",
        "/dialogue/dialogue/dialogueSendMessage" to "/dialogue/denyAuth/dialogueSendMessage",
        "/dialogue/dialogue/queryDialogueMessage" to "/dialogue/denyAuth/queryDialogueMessage"
    )

    /**
     * A live view of urlMap's keys in insertion order, so the find below stops at the first key
     * the URL contains.
     */
    private val oriKeys = urlMap.keys

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalUrl = originalRequest.url.toString()

        // 检查是否已登录
        val isLogined = AccountManager.isLogined()

        // 检查 URL 是否包含需要替换的关键字
        val ori = oriKeys.find { originalUrl.contains(it) } ?: ""
        val intercept = !isLogined && ori.isNotEmpty()
        Logger.d(TAG, "intercept: intercept=$intercept, originalUrl=$originalUrl")

        // 如果未登录且包含特定关键字，则进行 URL 替换
        return if (intercept) {
            // 按映射表替换 URL 中的关键字
            val key = urlMap[ori]
            // Replaces every occurrence of the matched key and keeps the rest of the URL, so
            // /dialogue/dialogue/openDialogue?a=1 becomes /dialogue/denyAuth/openDialogue?a=1.
            val newUrl = originalUrl.replace(ori, key ?: "")

            // 构建新的请求
            val newRequest = originalRequest.newBuilder()
                .url(newUrl)
                .build()

            Logger.d(TAG, "intercept: newUrl=$newUrl")
            chain.proceed(newRequest)
        } else {
            // 不需要替换，直接放行
            chain.proceed(originalRequest)
        }
    }

}
