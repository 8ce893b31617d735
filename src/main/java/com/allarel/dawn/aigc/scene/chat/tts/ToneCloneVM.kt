/*
 * Uploads a local audio file to object storage, then sends the resulting object key, the clone
 * config and the optional voice name to the tone-upload endpoint, and reports the outcome on
 * uploadState. Each call launches its own coroutine in viewModelScope. The HTTP response is
 * reduced to a Resource by checking the transport status first and then the body code, and
 * failures are logged to statistics. Collectors receive ToneUploadState.Success only when the
 * server returns a tone with a non-empty name, and ToneUploadState.Error otherwise.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.oss.GAIOSSUtil
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.role.ToneUploadReq
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException

private const val TAG = "ToneCloneVM"

class ToneCloneVM : BaseNoMVIViewModel() {
    /**
     * Created with no replay, so only collectors active at emit time see a result.
     */
    val uploadState: MutableSharedFlow<ToneUploadState> = MutableSharedFlow()
    private val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)

    fun uploadAudio(filePath: String, config: CloneConfig, voiceName: String?) {
        viewModelScope.launch {
            Logger.i(TAG, "uploadAudio: filePath=$filePath, config=$config, voiceName=$voiceName")
            // The first entry of successPath is used as the object key sent to the server.
            val fileRet = GAIOSSUtil.uploadFile("TTS_CUSTOM_VOICE", filePath)
            val ossUrl = fileRet.successPath.firstOrNull()
            Logger.i(TAG, "uploadAudio file ret: ossPath=$ossUrl, msg=${fileRet.message}, ex=${fileRet.exception}")
            // An empty path counts as failure even when success is true, and the emitted Error
            // carries no code or message.
            if (!fileRet.success || ossUrl.isNullOrEmpty()) {
                uploadState.emit(ToneUploadState.Error(Resource.Error()))
                return@launch
            }
            // The outer try catches exceptions from the call itself and returns an Error without
            // statistics logging, while the inner try logs failures met while reading the
            // response.
            val httpRes: Resource<ToneInfo> = try {
                val response = http.toneUpload(
                    ToneUploadReq(voiceName = voiceName, emotion = config.emotion, objectKey = ossUrl, promptText = config.promptText)
                )
                // The URL is read before the inner try so every logged error can include it, with
                // an empty string when it is missing.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Success needs both an HTTP success status and body code 200, but
                        // body.result may still be null, which is checked further down.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 会员过期广播
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // For 429 a localized string replaces the server message.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The Error keeps the body code (possibly null), the message and the
                            // HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // For non-2xx responses the HTTP status becomes the error code.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(exception = e)
                    // Cancellation is still returned as an Error but is not reported to
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(exception = e)
            }
            Logger.i(TAG, "uploadAudio gen ret: $httpRes")
            if (httpRes is Resource.Success) {
                val data = httpRes.data
                // A success without data or with a null or empty name is emitted as a bare Error.
                if (data != null && data.name.isNullOrEmpty().not()) {
                    uploadState.emit(ToneUploadState.Success(data))
                } else {
                    uploadState.emit(ToneUploadState.Error(Resource.Error()))
                }
            } else {
                // Every branch above yields either Success or Error, so the cast holds.
                uploadState.emit(ToneUploadState.Error(httpRes as Resource.Error))
            }
        }
    }
}
