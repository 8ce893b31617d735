/*
 * Sends one gender-description generation request per call and turns whatever happens into a
 * single string on liveData. The request runs in viewModelScope on the IO dispatcher. Each outcome
 * becomes a Resource: a bad HTTP status, a non-200 body code or a thrown exception. Most failures
 * are logged through StatisticsUtil. The observer then gets either the result text or the literal
 * "error", and body code 607 also sends a local broadcast.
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
import com.allarel.dawn.aigc.scene.role.response.GenerateGenderDescResponse
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class GenerateGenderDescViewModel : BaseNoMVIViewModel() {

    /**
     * Created on first request rather than when the ViewModel is constructed.
     */
    private val apiService by lazy { createApiService(ApiService::class.java) }

    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * Carries either generated text or the literal "error", so observers tell failure apart only
     * by comparing against that string.
     */
    val liveData = SingleLiveEvent<String>()

    fun generateGenderDescRequest(requestId: String, genderType: Int?, imgDesc: String) {
        val request = GenerateGenderDescResponse(requestId, genderType, imgDesc)
        viewModelScope.launch(Dispatchers.IO) {
            val resource: Resource<String> = try {
                val response = apiService.generateGenderDesc(request)
                // Read before the status checks so every logged failure, including ones thrown
                // inside the inner try, can carry the request URL; an empty string is logged when
                // it is absent.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // Example: HTTP 429 becomes Error(429, localized too-many-requests text),
                        // while HTTP 500 becomes Error(500, response.message()).
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A 2xx status alone is not success: the body must exist and carry code
                        // 200, otherwise the server code decides the error.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            // 607: membership expired, notify listeners
                            try {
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
                            // Server code goes first and the HTTP status third, e.g. HTTP 200 with
                            // body code 607 gives Error(607, body.message, 200).
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation still becomes an error result but is not logged, so a request
                    // cut short by the ViewModel being cleared is not recorded as an HTTP failure.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Exceptions from the call itself, such as network failures, land here and are
                // never sent to StatisticsUtil.
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    // A success whose result is null posts nothing, so observers get no update for
                    // it.
                    resource.data?.let {
                        liveData.postValue(it)
                    }
                }

                is Resource.Error -> {
                    liveData.postValue("error")
                }

                else -> {

                }
            }
        }
    }
}
