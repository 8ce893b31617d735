/*
 * Turns a file into a transcription result and publishes it on the ChatViewModel for a given
 * UiMessage. run builds the request on the IO dispatcher, gets a Resource from fetch and maps it
 * to AsrState.Succeed with the text or AsrState.Error. fetch returns failures of the http call as
 * Resource.Error values rather than throwing them, so run goes on to clear reqAsring and emit to
 * asrState.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.AsrResp
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.AsrReq

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal class AsrTranscriber(
    private val message: UiMessage,
    private val viewModel: ChatViewModel,
    private val file: File
) {
    suspend fun run() {
        // Building the request from the file is moved onto Dispatchers.IO so the caller's
        // dispatcher is not held during it.
        val req = withContext(Dispatchers.IO) {
            AsrRequestBuilder(file).build()
        }
        val resp = fetch(req)
        Logger.d("ChatViewModel", "reqAsr: $resp")
        val asrState = when (resp) {
            is Resource.Success -> {
                val text = resp.data?.text

                // A successful response with null or empty text is still reported as an error,
                // using a Resource.Error with default fields, so Succeed only ever carries
                // non-empty text.
                if (text.isNullOrEmpty()) {
                    AsrState.Error(message, Resource.Error())
                } else {
                    AsrState.Succeed(message, text)
                }
            }

            else -> {
                AsrState.Error(message, resp as Resource.Error)
            }
        }

        // The flag is cleared before emitting, so anything reacting to asrState already sees
        // reqAsring false.
        viewModel.reqAsring = false
        viewModel.asrState.emit(asrState)
    }

    /**
     * HTTP success plus body code 200 yields Success with body.result; a missing body or any other
     * body code yields Error with both body code and HTTP status, e.g. HTTP 200 with body code 500
     * gives errorCode 500, httpCode 200.
     */
    private suspend fun fetch(req: AsrReq): Resource<AsrResp> = try {
        viewModel.http.asr(req).let {
            val url = it.urlOf()
            try {
                if (it.isSuccessful) {
                    val body = it.body()
                    if (body != null && body.code == 200) {
                        Resource.Success(data = body.result)
                    } else {
                        try {
                            // Body code 607 also sends a local broadcast; a failure there is only
                            // printed and the Error is still returned.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                    Intent("intent.member.over.time")
                                )
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Resource.Error(
                            errorCode = body?.code,
                            errorMsg = if (body?.code == 429)
                                getString(R.string.Network_Response_Error_429)
                            else body?.message,
                            httpCode = it.code(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(
                                error.errorCode,

                                url.orEmpty(),
                                error.toString()
                            )
                        }
                    }
                } else {
                    Resource.Error(
                        errorCode = it.code(),
                        errorMsg = if (it.code() == 429)
                            getString(R.string.Network_Response_Error_429)
                        else it.message()
                    ).also { error ->
                        StatisticsUtil.httpErrorLogEvent(
                            error.errorCode,
                            url.orEmpty(),
                            error.toString()
                        )
                    }
                }
            } catch (t: Throwable) {
                Resource.Error(throwable = t).also { error ->
                    // 协程被取消不算log
                    if (t !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            error.errorCode,
                            url.orEmpty(),
                            error.toString()
                        )
                    }
                }
            }
        }
    } catch (t: Throwable) {
        // Failures of the call itself, before any response exists, are returned without a
        // statistics event.
        Resource.Error(throwable = t)
    }

    private fun Response<*>.urlOf(): String? {
        // Every link is null-safe, so any missing piece yields null, which callers log as an empty
        // string.
        return raw()?.request?.url?.toUri()?.toString()
    }
}
