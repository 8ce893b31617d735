/*
 * Drives the tone screen: it loads tone lists, previews a tone's audio, saves the chosen TTS
 * config, and renames or deletes tones. Every server call goes through request, which turns the
 * Retrofit response into a Resource, and each operation emits its outcome into its own shared flow
 * for the UI to collect. Previews run on the injected Player, whose state is exposed as ttsState.
 * Only one preview coroutine is kept in ttsJob, and stopTts cancels it and stops the player before
 * a new preview starts. The player is released when the ViewModel is cleared.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.role.CloneRenameReq
import com.allarel.dawn.aigc.role.ToneDelReq
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.http.TtsConfigSetReq
import com.allarel.dawn.aigc.scene.chat.http.TtsPreviewReq
import com.allarel.dawn.aigc.scene.chat.http.TtsToneReq
import com.allarel.dawn.aigc.scene.chat.player.PlayItem
import com.allarel.dawn.aigc.scene.chat.player.Player
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class TtsToneVM : BaseNoMVIViewModel() {

    private val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)

    /**
     * Holds the running preview coroutine so stopTts can cancel it before a newer preview starts.
     */
    private var ttsJob: Job? = null    // 全局只允许一个tts
    private val player: Player by KoinJavaComponent.inject(Player::class.java)

    // player相关
    val ttsState: StateFlow<PlayerState> by lazy { player.playerState }

    // 音色列表
    val listState = MutableSharedFlow<ToneListState>()

    // 音色设置
    val ttsSetState: MutableSharedFlow<TtsSetState> by lazy { MutableSharedFlow() }

    // 重命名
    val renameState: MutableSharedFlow<TtsRenameState> by lazy { MutableSharedFlow() }

    // 删除
    val deleteState: MutableSharedFlow<TtsDeleteState> by lazy { MutableSharedFlow() }

    /**
     * Called only from onCleared, so this ViewModel does not use the player after release.
     */
    private fun destroy() {
        player.release()
    }

    // 播放
    internal fun doPlay(playItem: PlayItem) {
        Logger.d("TtsToneVM", "doPlay: url=$playItem")
        player.play(playItem)
    }

    /**
     * 删除音色
     */
    fun deleteTone(info: ToneInfo) {
        viewModelScope.launch {
            val result = request {
                http.toneDelete(info = ToneDelReq(voiceName = info.name))
            }
            // Every result other than Resource.Error counts as a deletion, and Success carries the
            // ToneInfo that was passed in.
            if (result is Resource.Error) {
                deleteState.emit(TtsDeleteState.Error(result))
            } else {
                deleteState.emit(TtsDeleteState.Success(info))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }

    /**
     * 音色重命名
     */
    fun rename(info: ToneInfo, new: String) {
        viewModelScope.launch {
            val result = request {
                http.toneRename(CloneRenameReq(info.name, new))
            }
            if (result is Resource.Error) {
                renameState.emit(
                    TtsRenameState.Error(result)
                )
            } else {
                // The caller's ToneInfo is changed in place before it is emitted, so any list
                // holding that object already has the new description.
                info.description = new
                renameState.emit(
                    TtsRenameState.Success(info)
                )
            }
        }
    }

    /**
     * 音色列表
     * @param type 音色类型
     */
    fun reqList(type: Int) {

        viewModelScope.launch {

            val result = request {
                http.reqToneList(TtsToneReq(type))
            }

            if (result is Resource.Success) {
                val list = result.data
                // A successful response with a null or empty list is reported as Empty rather than
                // Success; any result that is not Success is treated as Resource.Error.
                if (list.isNullOrEmpty()) {
                    listState.emit(ToneListState.Empty)
                } else {
                    listState.emit(ToneListState.Success(list))
                }
            } else {
                listState.emit(ToneListState.Error(result as Resource.Error))
            }
        }
    }

    /**
     * 音色试听-获取音频Link
     */
    fun reqTtsPlay(tone: ToneInfo) {

        // Cancels the previous preview and stops playback first, so an earlier preview request
        // cannot go on to play over this one.
        stopTts()

        ttsJob = viewModelScope.launch {
            Logger.d("TtsToneVM", "reqTtsPlay: tone=$tone")
            // A tone whose url is already set and non-empty, as after an earlier successful
            // preview here, is played at once without a request.
            tone.url?.apply {
                if (isNotEmpty()) {
                    doPlay(PlayItem(this))
                    return@launch
                }
            }
            // While the link is fetched, the Loading state is keyed by the tone name, falling back
            // to an empty string.
            player.setState(PlayerState.Loading(PlayItem(tone.name ?: "")))

            val result = request {
                http.reqTonePreview(req = TtsPreviewReq(voiceName = tone.name, gender=tone.gender))
            }

            if (result is Resource.Error) {
                // 直接toast
                val jobCancel = coroutineContext[Job]
                // A cancelled preview does not reach this branch, since request rethrows
                // cancellation. The toast shows only while this preview's own job is active.
                if (jobCancel != null && jobCancel.isActive && !jobCancel.isCancelled) {
                    showToast(result.toString())
                }
                player.setState(PlayerState.Paused(null))
            } else {
                // A success with no link ends in Paused(null), the same state as a failure.
                val link = (result as Resource.Success).data ?: run {
                    player.setState(PlayerState.Paused(null))
                    return@launch
                }
                // Caching the link on the tone lets the next preview of it skip the request.
                tone.url = link
                doPlay(PlayItem(link))
            }
        }
    }

    /**
     * 设置音色
     */
    fun setTtsConfig(req: TtsConfigSetReq) {
        viewModelScope.launch {
            val result = request {
                http.setTtsConfig(req)
            }
            if (result is Resource.Success) {
                Logger.d("TtsToneVM", "setTtsConfig: success")
                ttsSetState.emit(TtsSetState.Success)
            } else {
                Logger.e("TtsToneVM", "setTtsConfig: failed")
                ttsSetState.emit(TtsSetState.Error(result as Resource.Error))
            }
        }
    }

    /**
     * Both steps are needed: stopping the player alone would leave a preview request in flight
     * that could still reach doPlay.
     */
    fun stopTts() {
        ttsJob?.cancel()
        player.stop()
    }

    /**
     * 执行请求并把结果转换为Resource，失败时上报错误
     */
    private inline fun <T> request(call: () -> Response<NewApiResponse<T>>): Resource<T> {
        return try {
            val response = call()
            // The request URL is read from the raw response only for error reports, and an empty
            // string is sent when it is unavailable.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // A transport-level failure: HTTP 429 gets a localized message, while other
                    // codes keep the HTTP status message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both a body and an application code of 200; body.result may still
                // be null, which reqList and reqTtsPlay check for.
                if (body != null && body.code == 200) {
                    return Resource.Success(body.result)
                }
                val code = body?.code
                try {
                    // 会员过期通知
                    if (code == 607) {
                        // Code 607 also sends a local broadcast; any error while sending is only
                        // printed, so the Error below is still returned.
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val message = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                // Example: HTTP 200 with body code 607 sends the broadcast and returns Error(607,
                // body.message, 200); a null body gives Error(null, null, 200). Both are reported
                // to statistics.
                val error = Resource.Error(body?.code, message, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } catch (e: Throwable) {
                // Exceptions raised while reading the response become an Error holding the
                // throwable, and only non-cancellation ones are reported.
                val error = Resource.Error(throwable = e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Failures from call() itself, before any response exists, are returned without
            // reporting. Coroutine cancellation is rethrown.
            if (e is CancellationException) throw e
            Resource.Error(throwable = e)
        }
    }
}

private const val TAG = "TtsToneVM"
