/*
 * Sends analytics key/value maps to an Aliyun SLS log store through a LogProducerClient, after
 * first fetching access credentials from a token endpoint. Callers hand maps to putContents, which
 * posts them to one background HandlerThread. There, internalPutContents adds each map to the
 * client, or queues it in cacheParams while the client is not ready and may start init. init
 * fetches a TokenLog on the IO dispatcher, then initConfigAndClient builds the config and client
 * and posts onSLSInitSuccess, which replays the queue. The producer callback calls reFreshToken on
 * unauthorized sends, and the new credentials are set on the existing config.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aliyun.sls.android.producer.Log
import com.aliyun.sls.android.producer.LogProducerCallback
import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerException
import com.aliyun.sls.android.producer.LogProducerResult
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.file.FilePathUtils
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.viewmodel.SLSViewModel
import com.allarel.dawn.aigc.log.TokenLog
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object SLSUtil {
    const val TAG = "SLSUtil"

    /**
     * Supplies the apiService used for token fetches and reportError for init, HTTP and send
     * failures.
     */
    val slsViewMode by lazy { SLSViewModel() }

    /**
     * Last credentials from a successful init fetch; null when the endpoint reported success with
     * no data.
     */
    @Volatile
    var tokenLog: TokenLog ?= null

    /**
     * Kept after init so reFreshToken can reset credentials on it.
     */
    private var config : LogProducerConfig ?= null

    /**
     * Set before a token fetch starts and cleared when it ends, so overlapping init calls return
     * early.
     */
    @Volatile
    var isIniting : Boolean = false

    /**
     * True only once a client exists; while false, internalPutContents queues maps instead of
     * sending them.
     */
    @Volatile
    var isInited : Boolean = false

    /**
     * When true, each internalPutContents call queues its map and calls init again.
     */
    @Volatile
    var isInitFailed : Boolean = false

    @Volatile
    private  var client: LogProducerClient ?= null

    /**
     * Wall-clock time of the last init attempt, compared against the retryCount backoff.
     */
    private var lastInitTime : Long = 0

    private var isRefreshToken : Boolean = false

    private var lastRefreshTime : Long = 0

    /**
     * Scales the reFreshToken backoff; the producer callback resets it to 0 on every successful
     * send.
     */
    @Volatile
    private var refreshCount : Int = 0

    /**
     * Incremented on each init attempt, lengthening the minimum gap before the next one.
     */
    @Volatile
    private var retryCount : Int = 0

    /**
     * Holds maps submitted before the client is ready; addCacheParams caps its size and
     * onSLSInitSuccess drains it.
     */
    private val cacheParams: ConcurrentLinkedQueue<Map<String, String>> by lazy {
        ConcurrentLinkedQueue<Map<String, String>> ()
    }

    /**
     * Set by onCreate; when false, init does nothing and every submitted map is dropped.
     */
    private var isSlsAble : Boolean = true

    /**
     * elapsedRealtime of the last reported send failure, used to limit reports to one per 30
     * seconds.
     */
    private var lastLogErrorReportTime : Long = 0L


    private val handlerThread : HandlerThread = HandlerThread("HandlerThread")

    private val mHandler : Handler

    /**
     * The single looper thread runs every internalPutContents call in posting order; returning
     * true marks the message handled.
     */
    init {
        handlerThread.start()
        mHandler = Handler(handlerThread.looper){

            handlerMsg(it)
            true
        }
    }



    private fun handlerMsg(msg:Message){
        // Messages whose obj is null or not a map are skipped.
        val  item = msg.obj as? MutableMap<String, String>
        item?.let {
            if (Logger.isDebugAble) {
                Logger.d(TAG, "handlerMsg() contents = $it")
            }
            internalPutContents(it)
        }
    }

    /**
     * Returns at once if a client already exists. Missing credential fields are passed as empty
     * strings. Only LogProducerException is caught; it sets isInitFailed, so the next submitted
     * map triggers a new init.
     */
    fun initConfigAndClient(tokenLog: TokenLog) {
        Logger.i(TAG, "initConfig() tokenLog = $tokenLog")
        if (isInited) return
        try {
            config = LogProducerConfig(
                AppUtil.getContext(), tokenLog.endpoint ?: "", tokenLog.project
                ?: "", tokenLog.logstore ?: "", tokenLog.accessKeyId
                ?: "", tokenLog.accessKeySecret ?: "", tokenLog.securityToken ?: ""
            );

            //use disk
            val slsDir = FilePathUtils.getSlsDir()
            val exist: Boolean = slsDir.exists()
            Logger.d(TAG, "initConfig() slsDir = $slsDir,exist =$exist")
            // Disk persistence is enabled only if the directory exists: at most 10 files of 5 MiB
            // (5,242,880 bytes) each and 65,536 logs.
            if (slsDir.exists()) {
                config?.setPersistent(1)
                Logger.d(TAG, "initConfig() slsDir = $slsDir")
                config?.setPersistentFilePath(slsDir.getAbsolutePath())
                config?.setPersistentMaxFileCount(10)
                config?.setPersistentMaxFileSize(1024 * 1024 * 5)
                config?.setPersistentMaxLogCount(1024 * 64)
            }

            //drop based on delay time
            config?.setDropDelayLog(0)

            //connect timeout
            config?.setConnectTimeoutSec(20)

            //request timeout
            config?.setSendTimeoutSec(20)

            //drop unauthed log
            config?.setDropUnauthorizedLog(0)

            // The client is assigned before isInited is set, so any thread that sees isInited true
            // also finds a client.
            config?.apply {
                // create client
                val producerClient = LogProducerClient(this, logProducerCallback)
                client = producerClient
                isInited = true
            }
            Logger.i(TAG, "initConfigAndClient() success")
            // Posted to the handler so the replay runs on the same thread as internalPutContents,
            // after messages already queued.
            mHandler.post { onSLSInitSuccess() }
        } catch (e: LogProducerException) {
            Logger.e(TAG, "initConfigAndClient() e = $e")
            isInitFailed = true
            slsViewMode.reportError("clientInit", "${e.stackTrace.getOrNull(0)}")
        }
    }

    /**
     * The checks run in a fixed order: disabled, empty, failed (queue and retry), not ready (queue
     * only), and only then send. Exceptions are logged and swallowed.
     */
    private fun internalPutContents(contents: MutableMap<String, String>?) {
        try {
            if (!isSlsAble) {
                Logger.i(TAG, "putContents() sls not Able")
                return
            }
            if (contents.isNullOrEmpty()) {
                Logger.d(TAG, "putContents() contents is null or empty")
                return
            }
            if (isInitFailed) {
                addCacheParams(contents)
                // Calling init on every map is acceptable because init throttles itself with its
                // backoff.
                init()
                return
            }

            if (!isInited) {
                Logger.d(TAG, "putContents() isInited false")
                addCacheParams(contents)
                return
            }
            val log = Log()
            log.putContents(contents)
            val result = client?.addLog(log)
            Logger.d(TAG, "putContents = result = $result，content=$contents")
        } catch (e: Exception) {
            Logger.d(TAG, "putContents() e = $e")
        }
    }

    fun onCreate(isSlsAble: Boolean = true) {
        this.isSlsAble = isSlsAble
        init()
    }

    /**
     * Once the queue holds more than 20000 entries, the oldest is dropped before each add, so it
     * settles at 20001.
     */
    fun addCacheParams(contents: MutableMap<String, String>) {
        if (cacheParams.size > 20000) {
            cacheParams.poll()
        }
        cacheParams.add(contents)
    }

    fun init() {
        if (isIniting || !isSlsAble) {
            return
        }
        val currentTimeMillis : Long = System.currentTimeMillis()
        // Gap = min(10 minutes, max(retryCount, 1) × 3 s). retryCount 0 or 1 gives 3 s, 5 gives 15
        // s, and 200 or more reaches the 600,000 ms cap. The first call always passes because
        // lastInitTime starts at 0.
        val delayMillis: Int = min(10 * 60 * 1000, max(retryCount, 1) * 3000);
        if (currentTimeMillis - lastInitTime <= delayMillis) {
            Logger.i(TAG, "init call() reinit is too falst")
            return
        }
        lastInitTime = System.currentTimeMillis()
        // isIniting is set before launching so repeat calls bail out. isInited is reset so maps
        // are queued during the fetch, and so initConfigAndClient does not return early.
        isIniting = true
        isInited = false
        retryCount++
        GlobalScope.launch(Dispatchers.IO) {
            // The outer catch handles failures of the request itself and records no statistics
            // event. The inner catch handles failures while reading the response and reports all
            // of them except cancellations.
            val resource = try {
                val response = slsViewMode.apiService.getTokenLog()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // An HTTP 429 gets the localized rate-limit message; other HTTP failures
                        // keep the status code and message.
                        val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A body code of 0 means success. Code 607 also broadcasts a
                        // membership-expired intent, and body code 429 gets the localized message.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            when (resource) {
                is Resource.Success -> {
                    Logger.i(TAG, "getTokenLog() success token log = ${resource.data}")
                    tokenLog = resource.data
                    // isIniting is cleared before building the client. A null payload counts as
                    // failure, so the next map retries init.
                    isIniting = false
                    isInitFailed = tokenLog == null
                    tokenLog?.let {
                        initConfigAndClient(it)
                    }
                }
                is Resource.Error -> {
                    Logger.i(TAG, "getTokenLog error message = $resource")
                    // No immediate retry; the next internalPutContents call retries, subject to
                    // the backoff.
                    isInitFailed = true
                    isIniting = false
                    slsViewMode.reportError("httpAPI", resource.printErrorInfo())
                }
            }
        }
    }

    /**
     * Each cached map is posted again through putContents rather than sent directly, so it passes
     * through internalPutContents' checks. The queue is cleared after the loop, and any exception
     * is ignored.
     */
    fun onSLSInitSuccess() {
        Logger.d("StatisticsUtil", "onSLSInitSuccess()")
        try {
            if (cacheParams.isNotEmpty()) {
                Logger.d("StatisticsUtil", "onSLSInitSuccess() and cacheParams is not empty")
                for (item in cacheParams) {
                    putContents(item)
                }
            }
            cacheParams.clear()
        } catch (e: Exception) {
            // Ignore.
        }
    }

    /**
     * May be called from any thread. A null map is posted but then skipped in handlerMsg.
     */
    fun putContents(contents: Map<String, String>?) {
        val msg = mHandler.obtainMessage()
        msg.obj = contents
        mHandler.sendMessage(msg)
    }

    /**
     * Uses the same backoff formula as init, keyed on refreshCount and lastRefreshTime; successful
     * sends shrink the gap back to 3 s.
     */
    fun reFreshToken() {
        if (isRefreshToken) {
            return
        }
        val currentTimeMillis : Long = System.currentTimeMillis()
        val delayMillis: Int = min(10 * 60 * 1000, max(refreshCount, 1) * 3000);
        if (currentTimeMillis - lastRefreshTime <= delayMillis) {
            Logger.i(TAG, "init call() reFreshToken is too fast")
            return
        }
        isRefreshToken = true
        lastRefreshTime = System.currentTimeMillis()
        refreshCount++
        GlobalScope.launch(Dispatchers.IO) {
            val resource = try {
                val response = slsViewMode.apiService.getTokenLog()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            // Cleared before the result is examined, so a later unauthorized send can start
            // another refresh once the backoff allows.
            isRefreshToken = false
            when (resource) {
                is Resource.Success -> {
                    Logger.i(TAG, "refreshTokenLog() success token log = ${resource.data}")
                    // An empty or null security token leaves the current credentials in place.
                    if (resource.data?.securityToken.isNullOrEmpty()) {
                        return@launch
                    }
                    resource.data?.apply {
                        // Updates the credentials on the existing config; the client is not
                        // rebuilt.
                        config?.resetSecurityToken(accessKeyId, accessKeySecret, securityToken)
                    }
                }
                is Resource.Error -> {
                    Logger.i(TAG, "refreshTokenLog error message = $resource")
                }
            }
        }
    }

    /**
     * Lazy, so it is created on first use in initConfigAndClient, and every client built here
     * shares this one instance.
     */
    private val logProducerCallback by lazy {
        object : LogProducerCallback {
            override fun onCall(
                resultCode: Int, reqId: String?, errorMessage: String?,
                logBytes: Int, compressedBytes: Int
            ) {
                if (Logger.isDebugAble) {
                    val logInfo = String.format(
                        Locale.US,
                        "LogProducerCallback %s %s %s %s %s",
                        LogProducerResult.fromInt(resultCode),
                        reqId,
                        errorMessage,
                        logBytes,
                        compressedBytes
                    )
                    Logger.d(TAG, logInfo)
                }
                // A successful send resets the refresh backoff. Failures are reported only while
                // the app is in the foreground, and the 30-second window restarts only when a
                // report is actually sent.
                if (LogProducerResult.fromInt(resultCode) == LogProducerResult.LOG_PRODUCER_OK) {
                    refreshCount = 0
                } else if (SystemClock.elapsedRealtime() - lastLogErrorReportTime > 30 * 1000) {
                    if (AppUtil.isForeground) {
                        slsViewMode.reportError(
                            "initCallback", "send fail, result : $resultCode" +
                                    ", log bytes : $logBytes" + ", compressed bytes :  $compressedBytes" +
                                    ", request id : $reqId" + ", error message : $errorMessage"
                        )
                        lastLogErrorReportTime = SystemClock.elapsedRealtime()
                    }
                }
                // A refresh runs only when a client exists and none is already running;
                // reFreshToken applies its own backoff on top of this.
                if (LogProducerResult.fromInt(resultCode) == LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED) {
                    //刷新TokenLog
                    if (!isRefreshToken) {
                        if (isInited) {
                            Logger.i(TAG, "unauthorized refreshCount=$refreshCount,lastInitTime=$lastRefreshTime")
                            reFreshToken()
                        }
                    }
                }
            }
        }
    }

}
