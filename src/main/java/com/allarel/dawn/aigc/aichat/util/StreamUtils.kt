/*
 * Sends a JSON POST and turns the server-sent-events reply into a Flow of Resource values. It can
 * also replay a scripted fake stream, and it has string helpers that recognise stream markers.
 * messageFlow sends the request to HttpEnv.baseUrl plus a path and opens a RealEventSource. The
 * source's listener turns each event, bad open or failure into a Resource and ends the flow on
 * anything but Success. The last opened source is stored in eventSource, so close() can cancel it
 * from outside the collector. testFlow places its items between the begin and end markers that
 * isStreamBegin and isStreamEnd recognise.
 */
package com.allarel.dawn.aigc.aichat.util

import com.allarel.dawn.aigc.aichat.AiEditConst
import com.allarel.dawn.aigc.aichat.AiEditConst.nextTestStepMsg
import com.allarel.dawn.aigc.aichat.entity.StreamResult
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addContent
import com.allarel.dawn.aigc.aichat.util.TestUtils.addHighSettingStreamData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addInspireData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addNatureData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addRoleCreateData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addRoleCreateImgData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addSetData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addStoryData
import com.allarel.dawn.aigc.aichat.util.TestUtils.addTestContentWithSplit
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * sse和stream
 */
class StreamUtils {

    /**
     * Holds the source from the latest messageFlow collection; each new collection overwrites it,
     * so close() cancels only the most recent one.
     */
    var eventSource: RealEventSource? = null


    /**
     * Each collection of the returned flow sends its own request, because the work sits inside
     * callbackFlow; the flow completes normally on onClosed and with an exception after any error.
     */
    fun messageFlow(
        requestStr: String,
        url: String,
        okHttpClient: OkHttpClient,
        contentBlock: ((msg:String)->String) ): Flow<Resource<StreamResultData>> {
            return callbackFlow {
            Logger.d(TAG, "requestStr=$requestStr,url=$url")

            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = requestStr.toRequestBody(mediaType)

            // url is appended to HttpEnv.baseUrl as plain text, so it must supply any separator
            // the base lacks.
            val urlApi = HttpEnv.baseUrl + url

            val request = Request.Builder().url(urlApi)
                .post(requestBody)
                .build()

            val eventSource = RealEventSource(request, object : EventSourceListener() {
                override fun onClosed(eventSource: EventSource) {
                    Logger.d(TAG, "onClosed: ")
                    // The listener object has no close of its own, so this resolves to the
                    // producer scope's close and ends the flow without an error.
                    close()
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    Logger.e(TAG, "onEvent: data $data")

                    var re: StreamResult? = null
                    try {
                        // A parse exception leaves re null, so bad JSON is reported the same way
                        // as an empty payload.
                        re  = GsonUtils.fromJson(data, StreamResult::class.java)
                    } catch (e: Exception) {
                        Logger.e(TAG, "onEvent: parseError $e")
                    }

                    // Null gives a load-fail Error with no code; succeed() gives Success wrapping
                    // result; anything else shows the server message as a toast and gives an Error
                    // carrying its code and message.
                    val res = if (re == null) {
                        //空数据
                        Resource.Error(errorMsg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                    } else if (re.succeed()) {
                        Resource.Success(re.result)
                    } else {
                        showToast(re.message)
                        Resource.Error(re.code, re.message)
                    }
                    // trySend does not suspend, which the OkHttp callback thread needs; a value is
                    // dropped if the channel is already closed.
                    trySend(res)

                    // 正常要记得在结束时关闭连接
                    if (res !is Resource.Success) {
                        // After a non-Success item the flow is closed with an exception, so
                        // collectors receive the Error item and then a failure.
                        close(Exception("ssl onEvent error: res=${res}"))
                    }
                }

                override fun onFailure(
                    eventSource: EventSource, t: Throwable?, response: Response?
                ) {

                    // code、msg

                    var cMsg = ""

                    // code starts as the HTTP status and is replaced by the body's "code" field
                    // when the body parses as JSON. For example, status 500 with body {"code":607}
                    // gives 607, while a missing body becomes "{}" and gives 0.
                    var code= response?.code
                    try {
                        cMsg = response?.body?.string() ?: "{}"
                        code = JSONObject(cMsg).optInt("code")
                    } catch ( e: Throwable) {
                        e.printStackTrace()
                    }

                    // Status 429 gets the rate-limit text, and a failure without a throwable gets
                    // the generic load-fail text; otherwise msg stays null and the throwable
                    // carries the detail.
                    val msg = if (response != null && response.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        if (t == null) getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                        else null
                    }

                    val failure =
                        Resource.Error(code, msg, throwable = t)
                    val sendRet = trySend(failure).isSuccess

                    // Business code 607 makes MemberModelManager refresh the user's resources,
                    // after the error has been queued.
                    if(code == 607){
                        MemberModelManager.updateUserResource()
                    }

                    Logger.e(
                        TAG,
                        "onFailure: t=$t, $t, sendRet=$sendRet, cMsg=$cMsg"
                    )
                    // 正常要记得在结束时关闭连接
                    close(t ?: Exception("sse Unknown error"))
                }

                // Runs once the response headers arrive; a non-200 status sends one Error and
                // closes the flow before any event is read.
                override fun onOpen(eventSource: EventSource, response: Response) {
                    val get = response.code
                    // Only exactly 200 passes, so other 2xx statuses are also reported as errors.
                    if (get != HttpURLConnection.HTTP_OK) {
                        val msg = when (get) {
                            429 -> R.string.Network_Response_Error_429
                            else -> R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                        }
                        trySend(Resource.Error(get, getString(msg)))
                        // 正常要记得在结束时关闭连接
                        close(Exception("sse open error: code=${response.code}"))
                        // Here 607 is compared with the HTTP status, not with a field from the
                        // body.
                        if(response.code==607){
                            MemberModelManager.updateUserResource()
                        }
                    }
                    Logger.i(TAG, "onOpen: $response, code=$get")
                }
            })
            Logger.d(TAG, "messageFlow: connect")
            // connect makes the call asynchronously through okHttpClient, so every listener
            // callback runs on an OkHttp thread.
            eventSource.connect(okHttpClient)
            this@StreamUtils.eventSource = eventSource
            Logger.d(TAG, "messageFlow: connect end")
            // Keeps the producer open until the channel is closed or the collector cancels; either
            // way the event source is cancelled.
            awaitClose {
                eventSource.cancel()
            }
        }
    }


    /**
     * Does nothing when no source is stored; any throwable from cancel is printed and ignored.
     */
    fun close() {
        try {
            eventSource?.cancel()
            eventSource = null
        }catch (e: Throwable){
            e.printStackTrace()
        }
    }

    /**
     * The branch depends on type and on the shared nextTestStepMsg counter. Type -110 wins first;
     * otherwise the counter moves 0 to 1 to 2 to 3 across calls and then stays at 3. So types 9,
     * 4, 7, 5 and the default content apply only when the counter holds a value outside 0 to 3.
     */
    fun testFlow(type: Int): Flow<Resource<StreamResultData>> {
        return callbackFlow {
            var isEnd = false
            Logger.d("AAAA", "testFlow type=$type,nextTestStepMsg=${nextTestStepMsg}")

            val list = mutableListOf<StreamResultData>()

            // This opening marker is the text isStreamBegin matches.
            addContent(list, "begin---------")
            if (type == -110) {
                addHighSettingStreamData(list)
            } else if (nextTestStepMsg == 0) {
                addNatureData("好的，她的性格是怎样的呢？温柔善良活泼可爱？有没有独特的技能和爱好？", list)
                nextTestStepMsg = 1
            } else if (nextTestStepMsg == 1) {
                addNatureData("好的，她的性格是怎样的呢？温柔善良活泼可爱？有没有独特的技能和爱好btn？", list, 1)
                nextTestStepMsg = 2
            }else if(nextTestStepMsg == 2 || type == 11){
                addRoleCreateData("擅长什么乐器呢？他外貌有什么特别之处吗？比如发型、眼睛、穿着之类的。身份是学生、职工还是其他？", list)

                nextTestStepMsg = 3
            } else if (nextTestStepMsg == 3 ) {
                addRoleCreateImgData("擅长什么乐器呢？他外貌有什么特别之处吗？比如发型、眼睛、穿着之类的。身份是学生、职工还是其他？", list)
            } else if ( type == 9) {
                addRoleCreateImgData("擅长什么乐器呢？他外貌有什么特别之处吗？比如发型、眼睛、穿着之类的。身份是学生、职工还是其他？", list)
            } else if (type == 4) {
                //灵感
                addInspireData(list)
            } else if (type == 7) {
                //故事
                addStoryData(list)
            } else if (type == 5) {
                //设定
                addSetData(list)
            } else {
                //生成内容
                addTestContentWithSplit(
                    list,
                    "赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。",
                    1, "", ""
                )
                addTestContentWithSplit(
                    list,
                    "赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里。路飞的脚跟陷在冷却的玄武岩里。橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质",
                    1, "", ""
                )
                addTestContentWithSplit(
                    list,
                    "赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里，橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤橡胶质地的皮肤。赤色岩浆像溃烂的血管在战场表面蜿蜒。路飞的脚跟陷在冷却的玄武岩里。路飞的脚跟陷在冷却的玄武岩里。橡胶质地的皮肤被烫出蜂窝状的凹痕橡胶质地的皮肤橡胶质地的皮肤橡胶质",
                    1, "", ""
                )
            }
            // This closing marker is the text isStreamEnd matches, so consumers can tell that the
            // data is complete.
            addContent(list, "end---------")

            // A plain thread waits one second and then sends the items 100 ms apart; the flow
            // never closes itself, so it ends only when the collector cancels.
            Thread {
                // 模仿发送消息
                Thread.sleep(1000)
                for (i in list.indices) {
                    trySend(Resource.Success(list[i]))
                    // When the error flag is set, an Error follows the sixteenth item (index 15)
                    // and sending stops, but the flow stays open.
                    if (i == 15 && AiEditConst.IS_TEST_REQUEST_ERROR ) {
                        trySend(Resource.Error(1, "send error"))
                        return@Thread
                    }
                    Thread.sleep(100)
                }
                isEnd = true
            }.start()

            awaitClose {
                    Logger.d(TAG, "awaitClose ")
            }
        }
    }

    companion object {
        const val TAG = "StreamUtils"

        /**
         * Always true; isTestFlow() returns it.
         */
        private val isTestFlow = true

        /**
         * A business type equal to this, or an empty one, counts as the final model part in
         * isEndModel.
         */
        const val TAG_END_MODEL = "model"
        const val TAG_THINK_START = "<think>"
        const val TAG_THINK_END = "</think>"

        /**流输出全部结束*/
        fun isAllStreamEnd(content: String?, bussType: String?, dataStr: String?): Boolean {
            Logger.d(TAG, "content=$content,bussType=$bussType")
            // Returns true only when content is exactly the end marker and bussType is null, empty
            // or "model". For example, ("end---------", null) gives true and ("end---------",
            // "image") gives false.
            if (!content.isNullOrEmpty()
                && isStreamEnd(content)
                && isEndModel(bussType)
            ) {
                return true
            }
            return false
        }

        fun isEndModel(txt: String?): Boolean {
            return txt.isNullOrEmpty() || txt == TAG_END_MODEL
        }

        /**流输出开始*/
        fun isStreamBegin(txt: String?): Boolean {
            return txt == "begin---------"
        }

        /**流输出结束,数据齐全*/
        fun isStreamEnd(txt: String?): Boolean {
            return txt == "end---------"
        }

        /**测试链接*/
        fun isTestFlow(): Boolean {
            return isTestFlow
        }

        /**
         * A plain prefix check, so a chunk that holds both tags passes both this and isThinkEnd.
         */
        fun isThinkStart(txt: String): Boolean {
            return txt.startsWith(TAG_THINK_START)
        }
        fun isThinkEnd(txt: String): Boolean {
            return txt.endsWith(TAG_THINK_END)
        }
    }
}
