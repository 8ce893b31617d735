/*
 * Sends a JSON POST as a server-sent-event request and exposes the replies as a Flow of Resource
 * values. messageFlow builds the request on HttpEnv.baseUrl and connects a RealEventSource with
 * the given OkHttpClient. The listener callbacks push into the callbackFlow channel: each parsed
 * event becomes a StreamResultData success, while an open error, an unparsable event, a
 * non-success code or a transport failure sends one Resource.Error and then closes the channel.
 * When collection stops, awaitClose cancels the event source. The small predicates test marker
 * strings carried in the stream text.
 */
package com.allarel.dawn.aigc.aiedit.util

import com.allarel.dawn.aigc.aiedit.entity.StreamResult
import com.allarel.dawn.aigc.aiedit.entity.StreamResultData
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONObject

object StreamUtils {
    const val TAG = "StreamUtils"

    const val TAG_END_MODEL = "model"
    const val TAG_THINK_START = "<think>"
    const val TAG_THINK_END = "</think>"

    /**
     * Null or empty text counts as the end marker, just like the exact "model" string, so "" gives
     * true and "models" gives false.
     */
    fun isEndModel(txt: String?): Boolean {
        return txt.isNullOrEmpty() || TAG_END_MODEL == txt
    }

    /**
     * Prefix check only, so "<think>abc" is true but " <think>" with a leading space is false.
     */
    fun isThinkStart(txt: String): Boolean {
        return txt.startsWith(TAG_THINK_START)
    }

    /**
     * Suffix check only, so any trailing whitespace after the closing tag makes it false.
     */
    fun isThinkEnd(txt: String): Boolean {
        return txt.endsWith(TAG_THINK_END)
    }

    /**
     * Exact equality, so null or any padded variant returns false; the same holds for isStreamEnd.
     */
    fun isStreamBegin(txt: String?): Boolean {
        return txt == "begin---------"
    }

    fun isStreamEnd(txt: String?): Boolean {
        return txt == "end---------"
    }

      fun messageFlow(
        requestStr:String,
        url:String,
        okHttpClient: OkHttpClient,
        contentBlock: (String) -> String
    ): Flow<Resource<StreamResultData>> = callbackFlow {


        Logger.d("AAAA","requestStr="+requestStr+",url="+url)

        // The body is sent unchanged, so requestStr must already be serialized JSON.
        val requestBody = requestStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val request: Request = Request.Builder()
            .url(HttpEnv.baseUrl+url)
            .post(requestBody)
            .build()

        // The listener runs outside any coroutine, so it uses the non-suspending trySend and close
        // on the callbackFlow channel.
        val realEventSource = RealEventSource(request, object : EventSourceListener(){
            override fun onOpen(eventSource: EventSource, response: Response) {
                val code = response.code
                // Any status other than 200 is a failure: 429 gets its own message and every other
                // code the generic load-fail text. The Error is sent before close so the collector
                // still receives it.
                if (code != 200) {
                    val messageId = when (code) {
                        429 -> {
                            R.string.Network_Response_Error_429
                        }
                        else -> {
                            R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                        }
                    }
                    trySend(Resource.Error(code, getString(messageId)))
                    close(Exception("sse open error: code=$code"))
                    // Status 607 also triggers a refresh of the member resources after the error
                    // has been sent.
                    if (code == 607) {
                        MemberModelManager.updateUserResource()
                    }
                }
                Logger.i(TAG, "onOpen: $response, code=$code")
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                Logger.e(TAG, "onEvent: data ${data}")
                var msgType = ""; var msgContent = ""; var dataBean: StreamResult? = null;
                var res:Resource<StreamResultData>? = null
                // result.messageContent, code and message are required, and a missing one throws
                // and leaves dataBean null. bussType is optional and becomes empty through
                // optString.
                try {
                    val bean = JSONObject(data)
                    val resultO = bean.getJSONObject("result").also { msgContent = it.getString("messageContent") }
                    msgType = resultO.optString("bussType")
                    // The whole result object is kept as JSON text, so callers get every field and
                    // not only the two pulled out.
                    val inspirationResult = resultO.toString()
                    dataBean = StreamResult(bean.getInt("code"), bean.getString("message"), inspirationResult)
                } catch (error: Exception) {
                    Logger.e(TAG, "onEvent: parseError ${error}")
                } finally {
                    // Three outcomes: an unparsable event gives the generic load-fail Error,
                    // succeed() gives a Success with content, type and raw result, and anything
                    // else gives an Error with the server's code and message.
                    if (dataBean == null) {
                        res = Resource.Error(errorMsg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                    } else if (dataBean.succeed()) {
                        res = Resource.Success(StreamResultData(msgContent, msgType, dataBean.result))
                    } else {
                        res = Resource.Error(dataBean.code, dataBean.message)
                    }
                }

                if (dataBean?.code == 607) {
                    MemberModelManager.updateUserResource()
                }
                trySend(res)
                // One failing event ends the whole stream, while successes keep it open for later
                // chunks.
                if (res !is Resource.Success) {
                    close(Exception("ssl onEvent error: res=${res}"))
                }
            }

            // A normal end of stream closes the channel without a cause, so the flow completes.
            override fun onClosed(eventSource: EventSource) {
                Logger.d(TAG, "onClosed: ")
                close()
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                // The code starts as the HTTP status and is replaced by a "code" field from the
                // error body. HTTP 500 with body {"code":607} yields 607, and a non-JSON body
                // keeps 500. With no response the body is "{}", so the code becomes 0.
                var cMesData: Int? = response?.code
                var cMsg = ""; var cMessage:String? = null
                try {
                    cMsg = response?.body?.string() ?: "{}"
                    cMesData = JSONObject(cMsg).optInt("code", cMesData ?: 0)
                } catch (error: Throwable) {
                    error.printStackTrace()
                }

                // A 429 status, or a failure with no throwable, gets a user-facing message.
                // Otherwise the message stays null and t is passed along.
                if (response?.code == 429) {
                    cMessage = getString(R.string.Network_Response_Error_429)
                } else if (t == null) {
                    cMessage = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                }
                val sendRet = trySend(Resource.Error(
                    cMesData,
                    cMessage,
                    throwable = t
                )).isSuccess
                if (cMesData == 607) {
                    MemberModelManager.updateUserResource()
                }
                Logger.e(TAG, "onFailure: t=${t}, $t, sendRet=$sendRet, cMsg=${cMsg}")
                // Closing with a cause makes the collector receive that exception after the Error
                // item; closes at the other error points work the same way.
                close(t ?: Exception("sse Unknown error"))
            }
        })
        Logger.d(TAG, "messageFlow: connect")

        realEventSource.connect(okHttpClient)
        // This runs whether the collector cancels or the channel is closed by a callback, so the
        // connection is cancelled in both cases.
        awaitClose {
            realEventSource.cancel()
        }
    }

}
