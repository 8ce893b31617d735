/*
 * Fetches two values from ApiService on the IO dispatcher, a create configuration and a request
 * id, and turns each HTTP outcome into a Resource. Both methods follow the same path. An HTTP
 * failure, a non-200 body code or a thrown error becomes Resource.Error and is logged through
 * StatisticsUtil, while body code 200 becomes Resource.Success. The result is wrapped in a
 * QueryCreateConfigState or RequestIdState and posted to that method's own SingleLiveEvent for
 * observers. Each call launches its own coroutine in viewModelScope, so calls can overlap.
 */
package com.allarel.dawn.aigc.scene.role.viewmodel

import android.content.Intent

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.role.CreateConfigResult
import com.allarel.dawn.aigc.scene.role.searvice.ApiService
import com.allarel.dawn.aigc.scene.role.state.QueryCreateConfigState
import com.allarel.dawn.aigc.scene.role.state.RequestIdState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RequestIdViewModel : com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel() {

    /**
     * Built on first use through the inherited createApiService, so no service is created until
     * one of the request methods runs.
     */
    private val apiService: ApiService by lazy {
        createApiService(ApiService::class.java)
    }
    /**
     * Each requestIdRequest call posts one RequestIdState here from the IO dispatcher.
     */
    val liveData: SingleLiveEvent<RequestIdState> = SingleLiveEvent()

    /**
     * Each queryCreateConfig call posts one QueryCreateConfigState here.
     */
    val liveCreateConfigData: SingleLiveEvent<QueryCreateConfigState> = SingleLiveEvent()

    /**
     * Traced outcomes: HTTP 500 gives an Error with 500 and the status message. HTTP 200 with body
     * code 200 gives Success of body.result. HTTP 200 with body code 607 sends the broadcast and
     * gives an Error carrying 607, the body message and 200. Every path ends in one post to
     * liveCreateConfigData.
     */
    fun queryCreateConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val resource: Resource<CreateConfigResult?> = try {
                // If this call throws, no url is known yet, so control skips the inner try and
                // lands in the outer catch.
                val response = apiService.queryCreateConfig()
                // A missing url along this null-safe chain is logged as an empty string below.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // For HTTP 429 the user gets the app's localized string instead of the
                        // server's status message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A null body, even with a successful HTTP status, falls to the else
                        // branch and is treated as a failure.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            // 607: membership has run out, notify listeners
                            try {
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                // A failing broadcast is only printed, so the Error built below is
                                // still returned.
                                e.printStackTrace()
                            }
                            // Body code 429 gets the same localized string as HTTP 429; otherwise
                            // the server's message is used, which is null when there is no body.
                            val message = if (body?.code == 429) {
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // Carries the body code, which is null for a null body, together with
                            // the HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // A cancellation is still returned and posted as an Error, but it is kept out
                    // of the error log.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Errors from the request call itself become an unlogged Error; the when below
                // still posts RecordFailed for them.
                Resource.Error(throwable = e)
            }
            when (resource) {
                is Resource.Success -> {
                    // A null result with body code 200 is published as a failure. postValue is
                    // used because this runs on the IO dispatcher.
                    val data = resource.data
                    if (data != null) {
                        liveCreateConfigData.postValue(QueryCreateConfigState.RecordSuccess(data))
                    } else {
                        liveCreateConfigData.postValue(QueryCreateConfigState.RecordFailed(Resource.Error(throwable = NullPointerException("result is null"))))
                    }
                }

                is Resource.Error -> {
                    // The Error is passed through unchanged so observers can read its code and
                    // message.
                    liveCreateConfigData.postValue(QueryCreateConfigState.RecordFailed(resource))
                }
            }
        }
    }

    /**
     * 生成请求ID
     */
    fun requestIdRequest() {
        // Uses the same outcome mapping as queryCreateConfig, but with a String result posted to
        // liveData.
        viewModelScope.launch(Dispatchers.IO) {
            val resource: Resource<String?> = try {
                val response = apiService.getRequestId()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            // 607: membership has run out, notify listeners
                            try {
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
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
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            when (resource) {
                is Resource.Success -> {
                    val data = resource.data
                    if (data != null) {
                        liveData.postValue(RequestIdState.RecordSuccess(data))
                    } else {
                        // A null id under body code 200 is posted as a failure wrapping a
                        // NullPointerException, as on the config path.
                        liveData.postValue(RequestIdState.RecordFailed(Resource.Error(throwable = NullPointerException("result is null"))))
                    }
                }

                is Resource.Error -> {
                    liveData.postValue(RequestIdState.RecordFailed(resource))
                }
            }
        }
    }

}
