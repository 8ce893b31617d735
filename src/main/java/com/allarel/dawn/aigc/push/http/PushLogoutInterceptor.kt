/*
 * Adds a token header to logout requests when the session has no token, using a token stored in
 * this object.
 */
package com.allarel.dawn.aigc.push.http

import com.allarel.dawn.aigc.base.utils.UserSession
import com.allarel.dawn.aigc.base.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 登出接口兜底：当前登录 token 为空时，用预先记录的 token 发送 logout 请求。
 */
private const val TAG = "PushLogoutInterceptor"
object PushLogoutInterceptor : Interceptor {

    /**
     * Starts empty, so nothing is added until a caller stores a token here.
     */
    var token: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val url = original.url.toString()
        val realToken = UserSession.getToken()
        Logger.log(TAG, "intercept: hasRealToken=${!realToken.isNullOrEmpty()}, hasToken=${token.isNotEmpty()}, originalUrl=$url")
        // All three conditions must hold. header() replaces any existing token header, and every
        // other request passes through unchanged.
        if (url.contains("/dawn/login/logout") && realToken.isNullOrEmpty() && token.isNotEmpty()) {
            val request = original.newBuilder().header("token", token).build()
            return chain.proceed(request)
        }
        return chain.proceed(original)
    }
}
