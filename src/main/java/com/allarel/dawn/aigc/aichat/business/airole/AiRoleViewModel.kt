/*
 * Sends an edited role card (name, setting, intro, image description) tied to one chat message to
 * the server and publishes the outcome on a shared flow. editRoleInfo builds a nested JSON body
 * and calls npcRewrite inside viewModelScope. It maps the HTTP response first to a Resource and
 * then to a LiveState emitted on editRoleInfoLive. HTTP-level and envelope-level failures are
 * logged through StatisticsUtil together with the request URL, and envelope code 607 also sends a
 * local broadcast.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.http.AiEditService
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException

class AiRoleViewModel : BaseNoMVIViewModel() {
    /**
     * The service is created through the base class's createApiService on first use, not when the
     * view model is built.
     */
    val http: AiEditService by lazy { createApiService(AiEditService::class.java) }

    /**
     * No replay or buffer is configured, so a result emitted while nothing is collecting is
     * dropped.
     */
    val editRoleInfoLive = MutableSharedFlow<LiveState<Boolean>>()

    fun editRoleInfo(chatbotMessageId: String, npcName: String, npcSetting: String, npcIntro: String, imageDesc: String) {
        // The body keeps chatbotMessageId at the top level and nests the four card fields under
        // npcCardInfo.
        val map = mapOf(
            "chatbotMessageId" to chatbotMessageId,
            "npcCardInfo" to
                    mapOf(
                        "npcName" to npcName,
                        "npcSetting" to npcSetting,
                        "npcIntro" to npcIntro,
                        "imageDesc" to imageDesc,
                    )
        )
        val body = GsonUtils.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        viewModelScope.launch {
            // This outer catch only receives throws from the call itself, such as network failures
            // or cancellation, and those are turned into errors without being logged.
            val data = try {
                val it = http.npcRewrite(body)

                // 监听响应回来的发生请求的地址
                val requsetUrl: String? = it.raw()?.request?.url?.toUri()?.toString()

                try {
                    // For a non-2xx status, 429 gets a localized message and every other code uses
                    // the HTTP reason phrase.
                    if (!it.isSuccessful) {
                        val errorStatus = if (it?.code() == 429) {
                            Resource.Error(it.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(it.code(), it.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(errorStatus.errorCode, requsetUrl?:"", errorStatus.toString())
                        errorStatus
                    } else {
                        val body: NewApiResponse<Boolean>? = it.body()
                        // A 2xx status is not enough, because the envelope code must also be 200;
                        // for example, HTTP 200 carrying body code 607 goes to the error branch.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            if(body?.code == 607) {
                                try {
                                    // A broadcast failure is swallowed so that an error result is
                                    // still produced and emitted.
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(Intent("intent.member.over.time"))
                                } catch (t: Throwable){
                                    t.printStackTrace()
                                }
                            }

                            var  message =   if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The envelope code comes first and the HTTP status is passed third; a
                            // null body yields a null code and message.
                            val errorStatus =  Resource.Error(body?.code , message,  it.code())
                            StatisticsUtil.httpErrorLogEvent(
                                errorStatus.errorCode, requsetUrl?:"",errorStatus.toString()
                            )
                            errorStatus
                        }
                    }
                } catch (cause: Throwable) {
                    val err =  Resource.Error(null, null, null, throwable = cause)
                    // Cancellation is kept out of the statistics but still becomes an error
                    // result.
                    if(cause !is CancellationException){
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, requsetUrl?:"" ,
                            err.toString()
                        )
                    }
                    err
                }
            } catch (cause: Throwable) {
                Resource.Error(null, null, null, throwable = cause)
            }
            // Success emits true only when the result is exactly true, so a null result becomes
            // false; any other Resource subtype is reported as an all-null error.
            when (data) {
                is Resource.Success -> editRoleInfoLive.emit(LiveState.Success(data.let { it.data == true }))
                is Resource.Error -> editRoleInfoLive.emit(LiveState.Error(data))
                else -> editRoleInfoLive.emit(
                    LiveState.Error(
                        Resource.Error(
                            null,
                            null,
                            null,
                            null
                        )
                    )
                )
            }
        }
    }
}
