/*
 * Wraps an optional OkHttp EventListener: every callback is passed on to originListener, and is
 * logged to Logcat when isLogable is set. callStart gives getNetInfos a new NetRequestInfo stamped
 * with the current uptime. Later callbacks fetch that record with getNetInfos(call) and, when one
 * comes back, append "event, time=elapsed" strings measured from that stamp. dnsEnd also hands
 * each resolved address list to the interceptor through addDsnList. Only some callbacks add timing
 * entries, and whether a callback forwards before or after recording differs from one to the next.
 */
package com.allarel.dawn.aigc.base.http.listener

import android.os.SystemClock
import android.util.Log

import com.allarel.dawn.aigc.base.http.interceptor.CommonResponseInterceptor
import com.allarel.dawn.aigc.base.http.interceptor.NetRequestInfo

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Locale

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * originListener has no default, so callers must pass it, even if only as null. With a null
 * commonResponseInterceptor, nothing is recorded and only forwarding and logging happen.
 */
class CommonEventListener(val commonResponseInterceptor: CommonResponseInterceptor? = null, val originListener: EventListener?, val isLogable: Boolean = false) : EventListener() {

    /**
     * Returns early when logging is off, so it is a no-op even if a caller skips its own isLogable
     * check.
     */
    private fun logEvent(eventName:String,call: Call, content:String? = null){
        if(!isLogable){
            return
        }
        Log.i("CommonEventListener", String.format(Locale.US,"%s,time:%d,content=%s,call=%s,url=%s",eventName,SystemClock.uptimeMillis(),content,call,call.request().url))
    }
    override fun cacheConditionalHit(
        call: Call,
        cachedResponse: Response
    ) {
        // The base EventListener methods do nothing, so this call only keeps the override chain
        // intact. The wrapped listener then sees the same event.
        super.cacheConditionalHit(call, cachedResponse)
        originListener?.cacheConditionalHit(call, cachedResponse)
        if(isLogable){
            logEvent("cacheConditionalHit",call)
        }
    }

    override fun cacheHit(call: Call, response: Response) {
        super.cacheHit(call, response)
        // Example: with startTime 1000 and this callback at uptime 1180, the entry reads
        // "cacheHit, time=180". If no record is found, ?.let skips the append.
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("cacheHit, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        originListener?.cacheHit(call, response)
        if(isLogable){
            logEvent("cacheHit",call)
        }
    }

    override fun cacheMiss(call: Call) {
        super.cacheMiss(call)
        originListener?.cacheMiss(call)
        if(isLogable){
            logEvent("cacheMiss",call)
        }

    }

    /**
     * callEnd adds no timing entry, so the per-call record ends with whatever the last recorded
     * event wrote.
     */
    override fun callEnd(call: Call) {
        super.callEnd(call)
        originListener?.callEnd(call)
        if(isLogable){
            logEvent("callEnd",call)
        }

    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        originListener?.callFailed(call, ioe)
        if(isLogable){
            logEvent("callFailed",call)
        }

    }

    override fun callStart(call: Call) {
        super.callStart(call)
        originListener?.callStart(call)
        // This is the only place a NetRequestInfo is created. Every later getNetInfos(call) lookup
        // measures from this startTime, so events that arrive before callStart have nothing to
        // measure against.
        commonResponseInterceptor?.getNetInfos(call, NetRequestInfo(SystemClock.uptimeMillis(), mutableListOf()))
        if(isLogable){
            logEvent("callStart",call)
        }
    }

    override fun canceled(call: Call) {
        super.canceled(call)
        originListener?.canceled(call)
        if(isLogable){
            logEvent("canceled",call)
        }

    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        originListener?.connectEnd(call, inetSocketAddress, proxy, protocol)
        // Recorded after forwarding, so the time includes however long originListener spent in
        // connectEnd.
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("connectEnd, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        if(isLogable){
            // connectStart and connectEnd pass the address and proxy as content. Most other
            // callbacks log with content null.
            logEvent("connectEnd",call, "inetSocketAddress=$inetSocketAddress, proxy=$proxy")
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        // The failure's IOException text is appended after the elapsed time. Example:
        // "connectFailed, time=3004,ioe=java.net.SocketTimeoutException: ...".
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("connectFailed, time=${SystemClock.uptimeMillis() - it.startTime}"+",ioe="+ioe)
        }
        originListener?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        if(isLogable){
            logEvent("connectFailed",call)
        }

    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        super.connectStart(call, inetSocketAddress, proxy)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            // Records the proxy chosen for this attempt. A call that retries routes can therefore
            // add several connectStart entries to the same list.
            it.requestInfo.add("connectStart, time=${SystemClock.uptimeMillis() - it.startTime},proxy=$proxy")
        }
        originListener?.connectStart(call, inetSocketAddress, proxy)
        if(isLogable){
            logEvent("connectStart",call, "inetSocketAddress=$inetSocketAddress, proxy=$proxy")
        }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        super.connectionAcquired(call, connection)
        originListener?.connectionAcquired(call, connection)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("connectionAcquired, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        if(isLogable){
            // The socket and route are read only while logging, so the non-logging path never
            // touches connection.socket().
            val connetSoc = connection.socket().remoteSocketAddress
            val connectRouter = connection.route()
            logEvent("connectionAcquired",call,"connection remoteSocketAddress=$connetSoc, connection=${connection},router=$connectRouter")
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        super.connectionReleased(call, connection)
        originListener?.connectionReleased(call, connection)
        if(isLogable){
            logEvent("connectionReleased",call)
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        originListener?.dnsEnd(call, domainName, inetAddressList)
        if(isLogable){
            // Logged before the record is updated, so the Logcat timestamp comes slightly earlier
            // than the recorded elapsed time.
            logEvent("dnsEnd",call, "domainName=$domainName, inetAddressList=${inetAddressList}")
        }
        inetAddressList.let {
            // Runs on every dnsEnd whether or not logging is on. The domain and its full address
            // list are handed to the interceptor even when no per-call record exists.
            commonResponseInterceptor?.addDsnList(domainName, inetAddressList)
        }
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("dnsEnd, time=${SystemClock.uptimeMillis() - it.startTime},domainName=$domainName,inetAddressList=$inetAddressList")
        }

    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        originListener?.dnsStart(call, domainName)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("dnsStart, time=${SystemClock.uptimeMillis() - it.startTime},domainName=$domainName")
        }
        if(isLogable){
            logEvent("dnsStart",call)
        }
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        super.proxySelectEnd(call, url, proxies)
        originListener?.proxySelectEnd(call, url, proxies)
        // Runs on every proxySelectEnd, independent of the proxies list passed in.
        commonResponseInterceptor?.getProxy()
        if(isLogable){
            logEvent("proxySelectEnd",call,"proxies=$proxies")
        }
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        super.proxySelectStart(call, url)
        originListener?.proxySelectStart(call, url)
        if(isLogable){
            logEvent("proxySelectStart",call)
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            // Includes the request body size. Example: "requestBodyEnd, time=42,byteCount=512".
            // responseBodyEnd records only the time, not its byteCount.
            it.requestInfo.add("requestBodyEnd, time=${SystemClock.uptimeMillis() - it.startTime},byteCount=$byteCount")
        }
        originListener?.requestBodyEnd(call, byteCount)
        if(isLogable){
            logEvent("requestBodyEnd",call)
        }
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        originListener?.requestBodyStart(call)
        if(isLogable){
            logEvent("requestBodyStart",call)
        }
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        super.requestFailed(call, ioe)
        originListener?.requestFailed(call, ioe)
        if(isLogable){
            logEvent("requestFailed",call)
        }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        originListener?.requestHeadersEnd(call, request)
        if(isLogable){
            logEvent("requestHeadersEnd",call)
        }
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        originListener?.requestHeadersStart(call)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("requestHeadersStart, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        if(isLogable){
            logEvent("requestHeadersStart",call)
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            // The elapsed time here is close to the total duration of a successful call, since the
            // body has been read by this point.
            it.requestInfo.add("responseBodyEnd, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        originListener?.responseBodyEnd(call, byteCount)
        if(isLogable){
            logEvent("responseBodyEnd",call)
        }
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("responseBodyStart, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        originListener?.responseBodyStart(call)
        if(isLogable){
            logEvent("responseBodyStart",call)
        }
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        super.responseFailed(call, ioe)
        // Only the elapsed time is recorded here. Unlike connectFailed, the exception is not added
        // to the entry.
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("responseFailed, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        originListener?.responseFailed(call, ioe)
        if(isLogable){
            logEvent("responseFailed",call)
        }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("responseHeadersEnd, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        originListener?.responseHeadersEnd(call, response)
        if(isLogable){
            logEvent("responseHeadersEnd",call)
        }
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        originListener?.responseHeadersStart(call)
        if(isLogable){
            logEvent("responseHeadersStart",call)
        }
    }

    override fun satisfactionFailure(call: Call, response: Response) {
        super.satisfactionFailure(call, response)
        originListener?.satisfactionFailure(call, response)
        if(isLogable){
            logEvent("satisfactionFailure",call)
        }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        // handshake is nullable in this signature. A null value is logged as "handshake=null".
        // With startTime 1000, secureConnectStart at 1100 and secureConnectEnd at 1160, the
        // entries read time=100 and time=160, so the TLS handshake took 60 ms.
        super.secureConnectEnd(call, handshake)
        originListener?.secureConnectEnd(call, handshake)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("secureConnectEnd, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        if(isLogable){
            logEvent("secureConnectEnd",call,"handshake=$handshake")
        }
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        originListener?.secureConnectStart(call)
        commonResponseInterceptor?.getNetInfos(call)?.let {
            it.requestInfo.add("secureConnectStart, time=${SystemClock.uptimeMillis() - it.startTime}")
        }
        if(isLogable){
            logEvent("secureConnectStart",call)
        }
    }
}
