/*
 * Drives on-demand speech playback for chat messages. reqTtsPlay turns a message into a play item.
 * If the item already has an audio url, it goes straight to the shared Player. Otherwise it shows
 * Loading, asks ChatHttpService to synthesize the text, and stores the returned url and duration
 * on the message before playing. A failure becomes a Resource.Error that is logged to
 * StatisticsUtil unless cancelled, emitted on ttsErrState, and leaves the item Paused. Only one
 * generation job is tracked at a time: a new request or stopTts cancels it, and clearing the
 * ViewModel stops playback and releases the Player.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.GenderConfig
import com.allarel.dawn.aigc.scene.chat.http.TtsResp
import com.allarel.dawn.aigc.scene.chat.http.Txt2TtsReq
import com.allarel.dawn.aigc.scene.chat.http.Voice
import com.allarel.dawn.aigc.scene.chat.http.toTtsInput
import com.allarel.dawn.aigc.scene.chat.player.Player
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import com.allarel.dawn.aigc.scene.chat.player.toPlayItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException

class TtsMsgViewModel : BaseNoMVIViewModel() {
    private val TAG = "TtsMsgViewModel"
    private val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)
    private val player: Player by KoinJavaComponent.inject(Player::class.java)
    /**
     * Exposes the Player's own state flow, so the UI sees both the Loading and Paused states set
     * here and any states the Player sets itself.
     */
    val ttsState by lazy { player.playerState }
    /**
     * Emits only for failed synthesis requests, not for successful responses that carry no url.
     */
    val ttsErrState by lazy { MutableSharedFlow<Resource.Error>() }
    private fun destroy() {
        stopTts()
        // Release comes after stopTts, so the job is cancelled before the Player goes away.
        player.release()
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    /**
     * Holds the current synthesis coroutine; each reqTtsPlay replaces it, and a new request or
     * stopTts cancels it.
     */
    private var ttsJob: Job? = null

    fun reqTtsPlay(chat: ChatOpenResp, msg: UiMessage) {
        val ttsInfo = msg.toPlayItem()
        Logger.d(TAG, "reqTtsPlay: msg=" + msg.message)
        // Cancel before either branch, so a slow earlier request cannot later start playing over
        // this one.
        ttsJob?.cancel()
        if (ttsInfo.url.isNotEmpty()) {
            Logger.i(TAG, "reqTtsPlay: exist url")
            player.play(ttsInfo)
            return
        }
        // Stop the current audio first, so the Loading state belongs to this message only.
        player.stop()
        player.setState(PlayerState.Loading(ttsInfo))
        ttsJob = viewModelScope.launch {
            val input = chat.toTtsInput(msg.message.messageId)
            val pitch = Voice(GenderConfig(chat.ttsNpcGender(), ttsUserGender()))
            val resource: Resource<TtsResp?> = try {
                val response = http.txtToTts(Txt2TtsReq(input, pitch))
                val reqUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 gets a localized message in place of the raw status text.
                        val err = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429),
                            )
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, reqUrl ?: "", err.toString())
                        err
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 607: membership has expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errMsg = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The error code comes from the body and the HTTP status goes third;
                            // for example, HTTP 200 with body code 607 yields errorCode 607.
                            val err = Resource.Error(body?.code, errMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(err.errorCode, reqUrl ?: "", err.toString())
                            err
                        }
                    }
                } catch (e: Throwable) {
                    val err = Resource.Error(exception = e)
                    // Cancellation is not logged as an HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, reqUrl ?: "", err.toString())
                    }
                    err
                }
            } catch (e: Throwable) {
                // Rethrow so coroutine cancellation propagates instead of turning into an error
                // shown to the user.
                if (e is CancellationException) throw e
                Resource.Error(exception = e)
            }
            // A success with no data or an empty url is treated as a failed generation. It shows a
            // toast, emits nothing to ttsErrState and drops the item back to Paused.
            if (resource !is Resource.Error) {
                val data = (resource as Resource.Success).data
                val url = data?.url
                if (data == null || url.isNullOrEmpty()) {
                    showToast(R.string.chat_tts_gen_fail)
                    player.setState(PlayerState.Paused(ttsInfo))
                    return@launch
                }
                // Cache the result on the message so the next reqTtsPlay takes the existing-url
                // branch without a request; a missing duration becomes 0.
                msg.message.ttsDuration = data.duration ?: 0L
                msg.message.ttsUrl = url
                // Rebuild the play item so it carries the new url.
                player.play(msg.toPlayItem())
                return@launch
            }
            ttsErrState.emit(resource)
            player.setState(PlayerState.Paused(ttsInfo))
        }
    }

    fun resetPlay() {
        player.resetPlay()
    }

    fun stopTts() {
        // Cancel first, so a pending request cannot start playback after the pause.
        ttsJob?.cancel()
        player.pause()
    }
}
