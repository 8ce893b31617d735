package com.allarel.dawn.aigc.base.http.interceptor

import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import java.io.IOException
import java.net.InetAddress
import java.util.WeakHashMap
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holds what CommonEventListener records for each call (timing lines, resolved addresses, proxy)
 * and, when a call fails without an answer, reports them with the error. HTTP error statuses are
 * left to the callers, which log them with the body's code.
 */
class CommonResponseInterceptor : Interceptor {

    private val netInfos = WeakHashMap<Call, NetRequestInfo>()
    private val dnsLists = HashMap<String, List<InetAddress>>()

    @Volatile
    private var proxy: String? = null

    /** With info, starts the record for call; either way returns the call's record, if any. */
    fun getNetInfos(call: Call, info: NetRequestInfo? = null): NetRequestInfo? = synchronized(netInfos) {
        if (info != null) netInfos[call] = info
        netInfos[call]
    }

    /** Keeps the latest addresses resolved for each domain. */
    fun addDsnList(domainName: String, inetAddressList: List<InetAddress>) {
        synchronized(dnsLists) { dnsLists[domainName] = inetAddressList.toList() }
    }

    /** Reads the system HTTP proxy, if one is set, and keeps it for the reports. */
    fun getProxy(): String? {
        val host = System.getProperty("http.proxyHost")
        proxy = if (host.isNullOrEmpty()) null else "$host:${System.getProperty("http.proxyPort") ?: ""}"
        return proxy
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val call = chain.call()
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            val host = request.url.host
            val info = getNetInfos(call)
            val dns = synchronized(dnsLists) { dnsLists[host] }
            StatisticsUtil.networkError(
                request.url.toString(),
                "$e; steps=${info?.requestInfo ?: emptyList<String>()}; dns=${dns ?: emptyList<InetAddress>()}; proxy=${proxy ?: "none"}"
            )
            throw e
        } finally {
            synchronized(netInfos) { netInfos.remove(call) }
        }
    }
}
