/*
 * Plays a spoken preview of a text-to-speech voice and fetches the TTS configuration for an NPC.
 * The shared Player and ChatHttpService come from Koin, and the Player's state flow is exposed to
 * the UI as ttsState. playPreview works as a toggle: it pauses while loading or playing, replays a
 * cached URL if one exists, or else requests conversion and caches the returned URL before
 * playing. setPreviewReq clears that cache and stops playback, and onCleared stops and releases
 * the player. reqConfig runs the same response handling and emits each outcome to configGetState.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.Input
import com.allarel.dawn.aigc.scene.chat.http.TtsConfigReq
import com.allarel.dawn.aigc.scene.chat.http.Txt2TtsReq
import com.allarel.dawn.aigc.scene.chat.http.Voice
import com.allarel.dawn.aigc.scene.chat.player.PlayItem
import com.allarel.dawn.aigc.scene.chat.player.Player
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CancellationException

private const val TAG = "TtsSetVM"

class TtsSetVM: BaseNoMVIViewModel() {
    /**
     * Both dependencies are resolved lazily from Koin on first use, so the shared Player instance
     * also backs ttsState.
     */
    private val player: Player by KoinJavaComponent.inject(Player::class.java)
    private val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)

    //region TTS
    val ttsState: StateFlow<PlayerState> by lazy { player.playerState }
    /**
     * Holds the coroutine of the latest preview request; it is cancelled on every playPreview call
     * and in stopTts.
     */
    private var ttsJob: Job? = null
    /**
     * Cached audio URL for the current preview, where empty means nothing has been fetched yet. It
     * is set only after a successful response with a non-empty URL and cleared in setPreviewReq.
     */
    private var ttsUrl = ""
    fun playPreview(input: Input, voice: Voice) {
        // Cancelling first keeps a request left over from an earlier tap from starting playback
        // later, even when this call only pauses.
        ttsJob?.cancel()

        // A tap while Loading or Playing acts as pause; the next tap then finds the state not
        // Loading or Playing and plays again.
        if (ttsState.value is PlayerState.Loading || ttsState.value is PlayerState.Playing) {
            pauseTts()
            return
        }

        ttsJob = viewModelScope.launch {
            // A cached URL is replayed without a new request, so input and voice are ignored until
            // setPreviewReq clears the cache.
            if (ttsUrl.isNotEmpty()) {
                doPlay(ttsUrl)
                return@launch
            }

            // Loading is set before the request so that a tap during the request takes the pause
            // branch above.
            player.setState(PlayerState.Loading())
            val resp = try {
                val response = http.txtToTts(Txt2TtsReq(input, voice))
                // Captured only so that the error logging below can report which endpoint failed;
                // missing parts fall back to an empty string.
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Success needs both an HTTP 2xx and a body code of 200. For example, HTTP
                        // 200 with body code 429 takes the error path with the localized 429
                        // message.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 607: membership has expired
                                if (body?.code == 607) {
                                    // A failing broadcast is caught and printed, so the error
                                    // result is still built and logged.
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The error keeps the body code, the chosen message and the HTTP
                            // status; a null body gives a null code and message.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    } else {
                        // For a non-2xx response the HTTP status itself becomes the error code,
                        // and 429 gets the localized text.
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    // Exceptions while reading the response become an error carrying the
                    // throwable; cancellation is wrapped but not logged.
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so a cancelled preview ends silently instead of showing
                // an error toast; any other failure of txtToTts becomes an error.
                if (e is CancellationException) throw e
                Resource.Error(null, null, null, null, e)
            }
            when (resp) {
                is Resource.Success -> {
                    val url = resp.data?.url
                    // A successful response without a URL counts as a failure: a toast is shown
                    // and the state goes to Paused.
                    if (!url.isNullOrEmpty()) {
                        ttsUrl = url
                        // Playback is skipped if the player state is Paused when the URL arrives,
                        // but the URL stays cached for the next tap.
                        if (ttsState.value !is PlayerState.Paused) {
                            doPlay(url)
                        }
                    } else {
                        showToast(R.string.chat_tts_gen_fail)
                        player.setState(PlayerState.Paused())
                    }
                }

                is Resource.Error -> {
                    showToast(resp.toString())
                    // Leaving Loading for Paused lets the next tap start a fresh request rather
                    // than pausing.
                    player.setState(PlayerState.Paused())
                }
            }
        }
    }

    fun setPreviewReq() {
        // With the cache cleared, the next playPreview fetches new audio instead of replaying the
        // old URL.
        ttsUrl = ""
        stopTts()
    }

    private fun doPlay(url: String) {
        Logger.d(TAG, "doPlay: url=$url")
        player.play(PlayItem(url))
    }

    fun pauseTts() {
        player.pause()
    }

    fun stopTts() {
        // Cancelling the job first keeps an in-flight request from calling doPlay after the stop.
        ttsJob?.cancel()
        player.stop()
    }

    private fun destroy() {
        stopTts()
        // Release comes after stop and is reached only from onCleared, so the player is not used
        // again by this ViewModel.
        player.release()
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }
    //endregion

    val configGetState = MutableSharedFlow<ConfigGetState>()
    /**
     * Sends the NPC id, the optional NPC gender and ttsUserGender() to the server. The outcome
     * goes to configGetState, a SharedFlow with no replay, so a result emitted while nothing is
     * collecting is lost.
     */
    fun reqConfig(npcId: String, npcGender: Int?) {
        viewModelScope.launch {
            val resp = try {
                val response = http.reqTtsConfig(TtsConfigReq(npcId, npcGender, ttsUserGender()))
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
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
                            val message = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Unlike playPreview, this outer catch wraps every throwable, including
                // cancellation, into an error result.
                Resource.Error(null, null, null, null, e)
            }
            // Resource subtypes other than Success and Error emit nothing.
            when (resp) {
                is Resource.Success -> { configGetState.emit(ConfigGetState.Success(resp.data)) }
                is Resource.Error -> { configGetState.emit(ConfigGetState.Error(resp)) }
                else -> Unit
            }
        }
    }
}
