/*
 * Streams server-sent events for one request and turns each event into a Resource for the UI.
 * sendStreamMsg builds the JSON body from StreamSendParam and wraps messageFlow, which POSTs to
 * HttpEnv.baseUrl plus the path and maps every event, failure or bad open response to a Resource
 * through a converter the caller supplies. The returned flow is cold: nothing connects until it is
 * collected, and during collection a fake-loading pause and a 50 ms pacing gap are applied before
 * successes reach the collector. The live RealEventSource is kept in a field so close,
 * cancelStream and onCleared can cancel it, while messageStreaming tracks whether a stream is
 * still running.
 */
package com.allarel.dawn.aigc.commonbusiness.stream

import android.os.SystemClock
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONObject

/**
 * 通用流式处理handler
 */
class CommonStreamViewModel : BaseNoMVIViewModel() {
    val TAG = "MessageViewModel"
    /**
     * Elapsed-realtime stamp of the last success passed on. It starts at 0, so the first event
     * never waits, and as a field it keeps its value from one stream to the next.
     */
    private var lastEventTime: Long = 0
    /**
     * Minimum gap in ms between successes sent downstream; an event arriving 20 ms after the
     * previous one is held another 30 ms.
     */
    private val MSG_EVENT_GAP = 50L

    //消息流message
    var eventSource: RealEventSource? = null
    /**
     * Cancelled by cancelStream when still active, before the event source is cancelled.
     */
    var streamJob: Job? = null
    /**
     * Set true as soon as sendStreamMsg is called and back to false on an end marker, an Error, an
     * upstream exception or flow completion; exposed through sending().
     */
    var messageStreaming = false
    /**
     * While true, the first success that is not the begin marker is held until the random
     * fake-loading time has passed; each sendStreamMsg call resets it.
     */
    private var fakeLoading = true
    fun init() {}

    /**
     * True only when content is the end marker and bussType is null, empty or "model". For
     * example, end marker with bussType "model" gives true, while any other non-empty bussType
     * gives false.
     */
    fun isAllStreamEnd(content: String?, bussType: String?, dataStr: String?): Boolean {
        Logger.d(TAG, "content=" + content + ",bussType=" + bussType)
        if (!content.isNullOrEmpty() && isStreamEnd(content) && isEndModel(bussType)) {
            return true
        }
        return false
    }

    fun <T : StreamContent> messageFlow(
        requestStr: String,
        url: String,
        okHttpClient: OkHttpClient,
        convertBlock: (jsonStr: String, json: JSONObject) -> T
    ): Flow<Resource<T>> {
        // Runs once per collection, so every collector opens its own connection and overwrites the
        // eventSource field.
        return callbackFlow {
            Logger.d("AAAA", "requestStr=" + requestStr + ",url=" + url)
            val jsonData = requestStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = Request.Builder().url(HttpEnv.baseUrl + url).post(jsonData).build()
            val eventSource =
                RealEventSource(request, object : EventSourceListener() {
                    override fun onClosed(eventSource: EventSource) {
                        Logger.d(TAG, "onClosed: ")
                        // A normal close with no cause, so the flow completes without an
                        // exception.
                        close()
                    }

                    override fun onEvent(
                        eventSource: EventSource,
                        id: String?,
                        type: String?,
                        data: String
                    ) {
                        Logger.e(TAG, "onEvent: data $data")
                        // Any parse or converter exception yields null, which becomes a generic
                        // load-fail Error.
                        val result: StreamResult<T>? = try {
                            val json = JSONObject(data)
                            val code = json.optInt("code", 0)
                            val message: String = json.optString("message")
                            val result: T = convertBlock(data, json)
                            StreamResult(code, message, result)
                        } catch (e: Exception) {
                            Logger.e(TAG, "onEvent: parseError $e")
                            null
                        }
                        val res: Resource<T>
                        // The order of checks is: unparseable gives a load-fail Error, succeed()
                        // gives Success, and anything else shows a toast with the server message
                        // and passes its code on.
                        res = if (result == null) {
                            Resource.Error(
                                errorMsg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message),
                            )
                        } else if (result.succeed()) {
                            Resource.Success(result.result)
                        } else {
                            showToast(result.message)
                            Resource.Error(errorCode = result.code, errorMsg = result.message)
                        }

                        trySend(res).isSuccess
                        // The first non-success result ends the stream. Its Error is sent first,
                        // so the collector receives it before the close exception.
                        if (res !is Resource.Success) {
                            close(Exception("ssl onEvent error: res=$res"))
                        }
                    }

                    override fun onFailure(
                        eventSource: EventSource,
                        t: Throwable?,
                        response: Response?
                    ) {
                        // Starts as the HTTP status and is replaced by the body's "code" when the
                        // body parses. With no response the body is "{}" and optInt yields 0. A
                        // non-JSON body throws, so the HTTP status is kept.
                        var code: Int? = response?.code
                        var cMsg = ""
                        try {
                            val body = response?.body
                            val s = body?.string()
                            cMsg = if (response == null || body == null || s == null) {
                                "{}"
                            } else {
                                s
                            }
                            code = JSONObject(cMsg).optInt("code")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }

                        // A 429 status gets its own message, a failure without a throwable gets
                        // the load-fail text, and otherwise the message is left null and the
                        // throwable is carried instead.
                        val errorMsg =
                            if (response?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else if (t == null) {
                                getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                            } else {
                                null
                            }

                        val error =
                            Resource.Error(
                                errorCode = code, errorMsg = errorMsg, throwable = t
                            )
                        val sendRet = trySend(error).isSuccess

                        // A 607 code, taken from the body or the status, triggers a refresh of the
                        // user's member resources.
                        if (code == 607) {
                            MemberModelManager.updateUserResource()
                        }
                        Logger.e(
                            TAG,
                            "onFailure: t=${t}, ${t}, sendRet=${sendRet}, cMsg=${cMsg}"
                        )
                        // Closes the channel with the throwable, or with a generic exception when
                        // there is none, so the flow ends with an error.
                        close(t ?: Exception("sse Unknown error"))
                    }

                    override fun onOpen(eventSource: EventSource, response: Response) {
                        // Any non-200 open status is sent as an Error and ends the flow; 429 gets
                        // its own message.
                        if (response.code != 200) {
                            trySend(
                                Resource.Error(
                                    errorCode = response.code,
                                    errorMsg = getString(
                                        if (response.code == 429)
                                            R.string.Network_Response_Error_429
                                        else
                                            R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                                    )
                                )
                            )
                            close(Exception("sse open error: code=${response.code}"))
                            if (response.code == 607) {
                                MemberModelManager.updateUserResource()
                            }
                        }
                        Logger.i(TAG, "onOpen: $response, code=${response.code}")
                    }
                })
            Logger.d(TAG, "messageFlow: connect")
            // The source is stored only after connect, so close() and cancelStream can cancel it
            // later.
            eventSource.connect(okHttpClient)
            this@CommonStreamViewModel.eventSource = eventSource
            // Runs when the channel closes or the collector is cancelled, and cancels the HTTP
            // stream in both cases.
            awaitClose {
                eventSource.cancel()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any open event source when the ViewModel is destroyed.
        close()
    }

    suspend fun <T : StreamContent> sendStreamMsg(
        param: StreamSendParam,
        convertBlock: (jsonStr: String, json: JSONObject) -> T
    ): Flow<Resource<T>> {
        // Only builds and returns the operator chain and launches nothing, so the fake-loading
        // clock below starts at call time, not at collection time.
        return coroutineScope {
            Logger.d(TAG, "sendStreamMsg: param=$param")
            messageStreaming = true

            fakeLoading = true
            // Random whole number of ms from 2000 to 3000 inclusive, since the upper bound is
            // exclusive.
            val loadingTime = Random.nextInt(2_000, 3_001)
            val startFakeLoading = SystemClock.uptimeMillis()
            var requestStr: String = ""
            // The json field takes priority over map. If both are null the request body stays
            // empty.
            param.json?.let {
                requestStr = it.toString()
            } ?: kotlin.run {
                param.map?.let {
                    requestStr = JsonUtil.convertToJson(it)
                }
            }
            val messageFlow =
                messageFlow(
                    requestStr = requestStr,
                    url = param.url,
                    okHttpClient = OKHttpPool.instance.getLongTimeOkHttpClient(),
                    convertBlock = convertBlock
                )
            // Swallows upstream exceptions, such as the close causes above, after clearing
            // messageStreaming, so collectors see a normal completion. The unlimited buffer after
            // it keeps draining events from the listener while onEach is delaying.
            messageFlow.catch { e ->
                Logger.e(TAG, "sendStreamMsg: $e")
                messageStreaming = false
            }.buffer(Int.MAX_VALUE)
                .onEach { resource ->
                    when (resource) {
                        is Resource.Error -> {
                            Logger.d(TAG, "sendStreamMsg is error true")
                            messageStreaming = false
                            // Only returns from the side-effect block; the Error itself still
                            // reaches the collector.
                            return@onEach
                        }
                        else -> {
                            val addRet = (resource as? Resource.Success<T>)?.data
                            val messageContent = addRet?.messageContent
                            val begin = isStreamBegin(messageContent)
                            // Begin-marker events pass straight through. With loadingTime 2500 and
                            // 800 ms already passed, the first real event waits 1700 ms. A
                            // negative remainder makes delay return at once.
                            if (fakeLoading) {
                                if (!begin) {
                                    val endFakeLoading = SystemClock.uptimeMillis()
                                    val passTime = endFakeLoading - startFakeLoading
                                    delay(loadingTime - passTime)
                                    fakeLoading = false
                                }
                            }
                            val isEnd = isStreamEnd(messageContent)
                            if (isEnd) {
                                Logger.d(TAG, "sendStreamMsg isEnd true")
                                messageStreaming = false
                            }

                            // Paces successes so that consecutive ones reach the collector at
                            // least MSG_EVENT_GAP apart.
                            val spend = SystemClock.elapsedRealtime() - lastEventTime
                            if (spend < MSG_EVENT_GAP) {
                                delay(MSG_EVENT_GAP - spend)
                            }
                            lastEventTime = SystemClock.elapsedRealtime()
                        }
                    }
                }
                .onCompletion {
                    // Runs on every ending, whether normal, swallowed error or cancellation.
                    messageStreaming = false
                    Logger.d(TAG, "sendStreamMsg onCompletion: end")
                }
        }
    }

    fun close() {
        try {
            // Cancels the stream that messageFlow stored and drops the reference, so a repeated
            // call does nothing.
            eventSource?.cancel()
            eventSource = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun cancelStream() {
        try {
            // Cancels the job first, then the event source.
            streamJob?.let { if (it.isActive) it.cancel() }
            close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun sending(): Boolean {
        return messageStreaming
    }

    companion object {
        const val STREAM_STATE_BEGIN = 0
        const val STREAM_STATE_RECEIVING = 5 //流式接收中
        const val STREAM_STATE_END = 6 //流式接收完毕

        val TAG_THINK_START = "<think>"
        val TAG_THINK_END = "</think>"
        val TAG_END_MODEL = "model" //bussType 为该值或为空时表示文本内容结束
        /**
         * Begin and end markers are matched exactly against messageContent, so null or any other
         * text gives false.
         */
        fun isStreamBegin(txt: String?): Boolean = "begin---------" == txt

        fun isStreamEnd(txt: String?): Boolean = "end---------" == txt

        fun isThinkEnd(txt: String): Boolean = txt.endsWith("</think>")

        fun isThinkStart(txt: String): Boolean = txt.startsWith("<think>")
        /**
         * Null, empty or "model" all count as the final business type.
         */
        fun isEndModel(txt: String?): Boolean {
            return txt.isNullOrEmpty() || txt == TAG_END_MODEL
        }
    }
}
