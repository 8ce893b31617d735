/*
 * Loads the page by running the config and saved-value requests in parallel inside one launch,
 * then merges them into a single load state. Saving and custom-style enhancement share one save
 * helper that maps the call result to a save state. Each call goes through safeApiCall, and its
 * result is handled as a Resource.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileLoadState
import com.allarel.dawn.aigc.scene.chat.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ChatProfile
import com.allarel.dawn.aigc.scene.chat.http.ChatProfileLoad
import com.allarel.dawn.aigc.scene.chat.http.ProfileConfig
import com.allarel.dawn.aigc.scene.chat.http.ProfileRet
import com.allarel.dawn.aigc.scene.chat.http.ProfileValue
import com.allarel.dawn.aigc.scene.chat.tts.safeApiCall
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.Response

private const val TAG = "ProfileViewModel"

/**
 * The chat settings page ("my profile" for a role or story): loads the page config with the saved
 * values, saves them, and enhances a custom writing style. Results go out on flows without replay.
 */
class ProfileViewModel : BaseNoMVIViewModel() {
    private val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)

    val dataRet = MutableSharedFlow<ChatProfileLoadState>()
    val saveRet = MutableSharedFlow<ChatProfileSaveState>()
    val styleRet = MutableSharedFlow<ChatProfileSaveState>()

    fun reqData(npcId: String) {
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run concurrently.
            val config = async { safeApiCall { http.getChatConfig() } }
            val value = async { safeApiCall { http.getConfigValue(ChatProfileLoad(npcId)) } }
            val c = config.await()
            val v = value.await()
            Logger.d(TAG, "reqData: npcId=$npcId, config=$c, value=$v")
            val data = (c as? Resource.Success<*>)?.data as? ProfileConfig
            dataRet.emit(
                when {
                    c is Resource.Error -> ChatProfileLoadState.Error(c)
                    v is Resource.Error -> ChatProfileLoadState.Error(v)
                    data == null -> ChatProfileLoadState.Error(Resource.Error())
                    else -> ChatProfileLoadState.Success(data, (v as? Resource.Success<*>)?.data as? ProfileValue)
                }
            )
        }
    }

    fun actionSave(profile: ChatProfile) {
        viewModelScope.launch {
            // Profile saves report on saveRet and style saves on styleRet, so their results stay
            // apart.
            saveRet.emit(save { http.saveProfile(profile) })
        }
    }

    fun saveCustomStyle(profile: ChatProfile) {
        viewModelScope.launch {
            styleRet.emit(save { http.saveCustomStyle(profile) })
        }
    }

    /**
     * Any result that is not Resource.Error counts as success, including a success whose
     * ProfileRet is null.
     */
    private suspend fun save(call: suspend () -> Response<NewApiResponse<ProfileRet?>>): ChatProfileSaveState {
        val ret = safeApiCall { call() }
        return if (ret is Resource.Error) ChatProfileSaveState.Error(ret) else ChatProfileSaveState.Success
    }
}
