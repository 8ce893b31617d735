/*
 * Loads a chat profile's shared configuration and its per-npc values through two HTTP calls made
 * one after the other, and saves an edited profile. Each load response is turned into a
 * Resource.Success or Resource.Error by the same rules: a status-code check, then the body's code,
 * then special handling for 429 and 607. The two results are merged into one ChatProfileLoadState
 * emitted on dataRet, and save outcomes go to saveRet. Both flows are MutableSharedFlow with no
 * replay, so UI collectors must subscribe before calling reqData or actionSave, or the emission is
 * dropped.
 */
package com.allarel.dawn.aigc.aiedit.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aiedit.entity.ChatProfileLoadState
import com.allarel.dawn.aigc.aiedit.entity.ChatProfileSaveState
import com.allarel.dawn.aigc.aiedit.http.ChatHttpService
import com.allarel.dawn.aigc.aiedit.http.ChatProfile
import com.allarel.dawn.aigc.aiedit.http.ChatProfileLoad
import com.allarel.dawn.aigc.aiedit.http.ProfileConfig
import com.allarel.dawn.aigc.aiedit.http.ProfileValue
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.http.bean.safeApiCall
import com.allarel.dawn.aigc.base.http.bean.toNewResource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ProfileViewModel: BaseNoMVIViewModel() {
    private val TAG = "ProfileViewModel"

    /**
     * Built lazily, on first use inside a launched coroutine, and reused by every later save and
     * load.
     */
    private val http by lazy {
        createApiService(ChatHttpService::class.java)
    }

    /**
     * Gets one emission per actionSave call; overlapping saves emit in the order they finish.
     */
    val saveRet = MutableSharedFlow<ChatProfileSaveState>()

    fun actionSave(profile: ChatProfile) {
        viewModelScope.launch {
            val ret = safeApiCall { http.saveProfile(profile).toNewResource() }
            // Only Resource.Error maps to the Error state; any other Resource result counts as
            // Success.
            saveRet.emit(if (ret is Resource.Error) ChatProfileSaveState.Error(ret) else ChatProfileSaveState.Success)
        }
    }

    /**
     * Gets exactly one emission per reqData call, whichever branch below ends the coroutine.
     */
    val dataRet = MutableSharedFlow<ChatProfileLoadState>()
    fun reqData(npcId: String) {
        Logger.i(TAG, "reqData: npcId=$npcId")
        viewModelScope.launch {
            // The outer catch handles exceptions thrown by the call itself and wraps them in an
            // Error without a statistics event; the inner catch covers response handling.
            val configRet = try {
                val get = http.getChatConfig()
                // Used only as the statistics label, with an empty string when no raw request URL
                // is present.
                val url = get.raw()?.request?.url?.toUri()?.toString()

                try {
                    if (get.isSuccessful) {
                        val body: NewApiResponse<ProfileConfig>? = get.body()
                        // Success needs both a 2xx HTTP status and a body code of 200; a null body
                        // falls through with a null code.
                        if (body?.code == 200) {
                            //成功
                            Resource.Success(body.result)
                        } else {
                            try {
                                // notify that the membership has expired
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // For code 429 the server's message is replaced by the localized
                            // rate-limit string.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Holds the body code, the message and the HTTP status. For example,
                            // HTTP 200 with body code 429 gives Error(429, localized 429 text,
                            // 200).
                            val errorRet = Resource.Error(body?.code, message, get.code())
                            StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                            errorRet
                        }
                    } else {
                        // On a non-2xx status the HTTP code becomes the error code. For example, a
                        // 503 gives Error(503, get.message()).
                        val errorRet = if (get.code() == 429) {
                            Resource.Error(get.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(get.code(), get.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                        errorRet
                    }
                } catch (e: Throwable) {
                    val errorRet = Resource.Error(throwable = e)
                    // Cancellation is wrapped but not reported to statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                    }
                    errorRet
                }
            } catch (e: Throwable) {
                val errorRet = Resource.Error(throwable = e)
                errorRet
            }

            // Runs only after the config request finishes, and even when it failed; its result is
            // discarded in that case.
            val valueRet = try {
                val get = http.getConfigValue(ChatProfileLoad(npcId = npcId))
                val url = get.raw()?.request?.url?.toUri()?.toString()

                try {
                    if (get.isSuccessful) {
                        val body: NewApiResponse<ProfileValue>? = get.body()
                        if (body?.code == 200) {
                            //成功
                            Resource.Success(body.result)
                        } else {
                            try {
                                // notify that the membership has expired
                                if (body?.code == 607) {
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
                            val errorRet = Resource.Error(body?.code, message, get.code())
                            StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                            errorRet
                        }
                    } else {
                        val errorRet = if (get.code() == 429) {
                            Resource.Error(get.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(get.code(), get.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                        errorRet
                    }
                } catch (e: Throwable) {
                    val errorRet = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(errorRet.errorCode, url ?: "", errorRet.toString())
                    }
                    errorRet
                }
            } catch (e: Throwable) {
                val errorRet = Resource.Error(throwable = e)
                errorRet
            }

            Logger.i(TAG, "reqData: configRes=$configRet, valueRes=$valueRet")

            // If either request produced an Error, that Error is emitted on dataRet and the
            // coroutine ends here; a null config also emits an Error state below.
            if (configRet is Resource.Error) {
                // A config failure takes precedence, so a simultaneous value failure is never
                // emitted.
                dataRet.emit(ChatProfileLoadState.Error(configRet))
                return@launch
            }
            if (valueRet is Resource.Error) {
                dataRet.emit(ChatProfileLoadState.Error(valueRet))
                return@launch
            }

            // These casts hold because every branch above yields either Success or Error, and both
            // Errors have already returned.
            val config = (configRet as Resource.Success<ProfileConfig?>).data
            val value = (valueRet as Resource.Success<ProfileValue?>).data

            Logger.i(TAG, "reqData: config=$config, value=$value")
            // A null config is treated as a failure with an empty Error, but a null value is
            // allowed through.
            if (config == null) {
                dataRet.emit(ChatProfileLoadState.Error(Resource.Error()))
                return@launch
            }

            // Value may be null here; collectors must handle a config without stored values.
            dataRet.emit(ChatProfileLoadState.Success(config, value))
        }
    }
}
