/*
 * Submits one personality-description request built from a character's profile fields and reports
 * the outcome as a single string on liveData. The coroutine runs on the IO dispatcher. It maps
 * each outcome to a Resource in order: HTTP status first, then the body code, then any exception.
 * Failures are logged to StatisticsUtil, except exceptions thrown by the call itself and
 * cancellations. The observer then receives the result text, the literal "error", or nothing when
 * a success carries no text.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.role.response.NpcDescriptionLabel
import com.allarel.dawn.aigc.scene.role.response.PersonalityDescResponse
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class PersonalityDescViewModel : BaseNoMVIViewModel() {

    /**
     * Retrofit-style service instance made lazily, on the first personalityDescRequest call.
     */
    private val apiService by lazy { createApiService(ApiService::class.java) }

    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * Single string channel shared by success and failure; "error" is the only failure signal
     * observers get.
     */
    val liveData = SingleLiveEvent<String>()

    fun personalityDescRequest(requestId: String,
                               genderType: Int?,
                               npcName: String,
                               imgDesc: String,
                               npcCharacterDesc: String,
                               identity: String,
                               interest: String,
                               birthdayTimestamp: String,
                               age: String,
                               npcDescriptionLabel: List<NpcDescriptionLabel>) {
        // Arguments are passed positionally in the same order as the parameters, so reordering
        // either list silently swaps fields of the same type, such as the several String values.
        val request = PersonalityDescResponse(requestId,
            genderType,
            npcName,
            imgDesc,
            npcCharacterDesc,
            identity,
            interest,
            birthdayTimestamp,
            age,
            npcDescriptionLabel)
        viewModelScope.launch(Dispatchers.IO) {
            val resource: Resource<String> = try {
                val response = apiService.personalityDesc(request)
                // Captured right after the call returns so every error path below can attach it to
                // the statistics log; a missing URL is logged as an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // Only HTTP 429 swaps the server message for the localized string; e.g.
                        // HTTP 503 keeps response.message() as its text.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success requires both a non-null body and body code 200; an HTTP 200
                        // with a null body falls through to the error branch with a null server
                        // code.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired, notify listeners
                            try {
                                // The broadcast is wrapped so that a failure to send it is only
                                // printed and the error result below is still built and posted.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A body code of 429 gets the same localized text as an HTTP 429, so
                            // both cases read alike to whoever consumes the error.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Example: HTTP 200 with body code 500 and message "busy" yields
                            // Error(500, "busy", 200), which is logged and then posted as "error".
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is excluded from logging but still produces an error result.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Covers exceptions thrown while making the call itself; these skip logging
                // entirely.
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    // Only a non-null result reaches observers; a null one is dropped without any
                    // signal.
                    resource.data?.let {
                        liveData.postValue(it)
                    }
                }

                is Resource.Error -> {
                    // Every failure, whatever its code or exception, collapses to this same
                    // string.
                    liveData.postValue("error")
                }

                else -> {

                }
            }
        }
    }
}
