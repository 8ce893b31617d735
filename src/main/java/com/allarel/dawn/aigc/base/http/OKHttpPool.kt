/*
 * Keeps one process-wide pool that lazily builds two OkHttpClient instances from the same builder
 * setup: shared common parameter and response interceptors, an event listener tied to the response
 * interceptor, an AuthInterceptor and HttpDns. The default client allows up to 10 concurrent
 * requests per host, while the long-time client raises every timeout to 120 seconds.
 */
package com.allarel.dawn.aigc.base.http

import com.allarel.dawn.aigc.base.http.dns.HttpDns
import com.allarel.dawn.aigc.base.http.interceptor.CommonParamIntercepter
import com.allarel.dawn.aigc.base.http.interceptor.CommonResponseInterceptor
import com.allarel.dawn.aigc.base.http.listener.CommonEventListener
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * okhttp池
 *
 * 默认通用参数拦截器与通用响应拦截器
 */
class OKHttpPool private constructor() {

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private val commonParamInterceptor = CommonParamIntercepter()
    private val commonResponseInterceptor = CommonResponseInterceptor()

    companion object {
        // SYNCHRONIZED makes concurrent first callers get the same pool, so the clients and their
        // shared interceptors are created only once.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OKHttpPool() }
    }

    private val okhttpClient: OkHttpClient by lazy {
        getClientBuilder().build().apply {
            // This is set on the built client's dispatcher and raises OkHttp's default of 5
            // requests per host for this client.
            dispatcher.maxRequestsPerHost = 10
        }
    }

    private val okhttpClientLongTime: OkHttpClient by lazy {
        // These later timeout calls override the 20, 20 and 30 second values set in
        // getClientBuilder.
        getClientBuilder()
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    fun getClientBuilder(enableLogging: Boolean = true): OkHttpClient.Builder {
        // Each call makes a new builder, but it adds the pool's own interceptor fields, so every
        // client built from it shares those instances.
        val builder = OkHttpClient.Builder()
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(commonParamInterceptor)
            .addInterceptor(commonResponseInterceptor)
            .eventListener(CommonEventListener(commonResponseInterceptor, null, false)).addInterceptor(AuthInterceptor(""))

        HttpDns.applyDns(builder)
        return builder
    }

    fun getLongTimeOkHttpClient(): OkHttpClient {
        return okhttpClientLongTime
    }

    fun getOKHttpClient(): OkHttpClient {
        return okhttpClient
    }


}
