/*
 * Holds the data and playback logic behind the clone tone settings screen. It loads tone info and
 * clone configs together, deletes or renames entries, saves TTS settings and previews tones
 * through an injected player. Each request runs in viewModelScope and reports through its own
 * shared flow; without replay, only collectors active at emit time receive a result. Network calls
 * go through safeApiCall, which turns a Retrofit response into a Resource and reports failures to
 * statistics. Preview playback keeps one job at a time, and the player is released when the view
 * model is cleared.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.role.ToneDelReq
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.ToneCloneInfo
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.http.TtsConfigSetReq
import com.allarel.dawn.aigc.scene.chat.player.PlayItem
import com.allarel.dawn.aigc.scene.chat.player.Player
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class TtsCloneSetVM : BaseNoMVIViewModel() {

    /**
     * Both are resolved from Koin on first use.
     */
    internal val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)
    internal val player: Player by KoinJavaComponent.inject(Player::class.java)
    /**
     * Coroutine of the current preview; stopTts cancels it before a new one starts.
     */
    private var ttsJob: Job? = null

    /**
     * Exposes the player's own state flow, read on first access.
     */
    val ttsState: StateFlow<PlayerState> by lazy { player.playerState }

    // 获取克隆语音信息
    val listState = MutableSharedFlow<CloneInfoState>()

    // 设置语音配置
    val ttsSetState by lazy { MutableSharedFlow<TtsSetState>() }

    // 重命名
    val renameState by lazy { MutableSharedFlow<TtsRenameState>() }

    /**
     * Emits Success with the deleted config or Error with the failed result.
     */
    val deleteState by lazy { MutableSharedFlow<TtsEmotionDeleteState>() }

    /**
     * Called only from onCleared, after which the player is not used again.
     */
    private fun destroy() {
        player.release()
    }

    internal fun doPlay(item: PlayItem) {
        Logger.d("TtsCloneSetVM", "doPlay: url=$item")
        player.play(item)
    }

    /**
     * 删除克隆语音里的某一项
     */
    fun deleteTone(info: CloneConfig) {
        // A failed call emits Error and stops; any other result counts as success.
        viewModelScope.launch {
            val result = safeApiCall { http.toneDelete(ToneDelReq(info.groupId, info.emotion)) }
            if (result is Resource.Error) {
                deleteState.emit(TtsEmotionDeleteState.Error(result))
                return@launch
            }
            deleteState.emit(TtsEmotionDeleteState.Success(info))
        }
    }

    fun rename(info: ToneInfo, string: String) {
        viewModelScope.launch {
            renameTone(info, string)
        }
    }

    /**
     * 查询克隆语音详细信息
     */
    fun reqInfo(id: String) {
        viewModelScope.launch {
            // Both requests run at the same time and both are awaited before either result is
            // checked, so a tone info error takes precedence over a config error.
            val d1 = async { fetchToneInfo(id) }

            val d2 = async { fetchCloneConfigs() }

            val info = d1.await()

            val config = d2.await()

            if (info is Resource.Error) {
                listState.emit(CloneInfoState.Error(info))
                return@launch
            }

            if (config is Resource.Error) {
                listState.emit(CloneInfoState.Error(config))
                return@launch
            }
            // Reaching here means neither result was an Error, and the casts expose their data.
            info as Resource.Success<ToneCloneInfo?>
            config as Resource.Success<List<CloneConfig>?>

            val result1 = info.data
            val result2 = config.data

            // Missing tone info, a missing config list or an empty list all give a generic Error.
            if (result1 == null || result2 == null || result2.isEmpty()) {
                listState.emit(CloneInfoState.Error(Resource.Error()))
            } else listState.emit(CloneInfoState.Success(result2, result1))
        }
    }

    fun reqTtsPlay(tone: CloneConfig) {
        // Stopping first keeps at most one preview job and one playing item.
        stopTts()
        ttsJob = viewModelScope.launch {
            previewTone(tone)
        }
    }


    fun setTtsConfig(req: TtsConfigSetReq) {
        viewModelScope.launch {
            val result = safeApiCall { http.setTtsConfig(req) }
            // Any result that is not Success is treated as Error.
            if (result is Resource.Success) {
                Logger.d("TtsCloneSetVM", "setTtsConfig: success")
                ttsSetState.emit(TtsSetState.Success)
            } else {
                Logger.e("TtsCloneSetVM", "setTtsConfig: failed")
                result as Resource.Error
                ttsSetState.emit(TtsSetState.Error(result))
            }
        }
    }

    /**
     * Cancels the preview coroutine and stops the player, even when no preview is running.
     */
    fun stopTts() {
        ttsJob?.cancel()
        player.stop()
    }

    override fun onCleared() {
        super.onCleared()
        destroy()
    }
}

/**
 * 执行接口请求并把响应转换为 Resource，失败时上报错误
 */
internal inline fun <T> safeApiCall(call: () -> Response<NewApiResponse<T>>): Resource<*> {
    // Because the function is inline, the call lambda may make suspending calls when safeApiCall
    // runs in a coroutine. The outer catch covers exceptions thrown by call() itself; they become
    // an Error carrying the throwable and are not reported.
    return try {
        val response = call()
        // The request URL is used only in error reports, with an empty string when unknown.
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (!response.isSuccessful) {
                // HTTP 429 gets a local message; other HTTP failures keep the server's status
                // message.
                val error = if (response.code() == 429) {
                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                return error
            }
            val body = response.body()
            // Success needs both an HTTP success and a body code of 200; the result itself may
            // still be null.
            if (body != null && body.code == 200) {
                return Resource.Success(body.result)
            }
            val code = body?.code
            try {
                // 607 表示会员过期，发送本地广播
                if (code == 607) {
                    // A broadcast failure is only printed, so the error below is still returned.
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
            // Example: HTTP 200 with body code 607 sends the broadcast and returns Error(607, body
            // message, 200).
            val error = Resource.Error(body?.code, message, response.code())
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        } catch (e: Throwable) {
            val error = Resource.Error(null, null, null, null, e)
            // Coroutine cancellation still becomes an Error but is not reported to statistics.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    } catch (e: Throwable) {
        Resource.Error(null, null, null, null, e)
    }
}

/**
 * File-private, so it does not clash with the adapter's TAG.
 */
private const val TAG = "TtsCloneSetVM"
