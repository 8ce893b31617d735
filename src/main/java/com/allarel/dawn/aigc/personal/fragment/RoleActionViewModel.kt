/*
 * Deletes a role and loads a role's details, each in a coroutine on viewModelScope, and hands the
 * outcome to observers through the two live events. Both methods call the lazily created
 * IAuthorService and sort the Retrofit response the same way. A body code of 200 gives
 * Resource.Success. Any other body code, a non-2xx HTTP status or an exception gives
 * Resource.Error, and most of these are logged through StatisticsUtil. deleteRole posts its state
 * from the coroutine, while queryNpcDetail sets the value directly.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.personal.module.loaddata.model.NpcDeleteBean
import com.allarel.dawn.aigc.personal.module.loaddata.service.IAuthorService
import com.allarel.dawn.aigc.role.QueryNpcDetail
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent

class RoleActionViewModel : BaseNoMVIViewModel() {

    /**
     * Built on the first call to either request method, so constructing the view model makes no
     * service.
     */
    private val apiService by lazy {
        createApiService(IAuthorService::class.java)
    }

    /**
     * Receives Succeed with the detail result or Failed with the Resource.Error from
     * queryNpcDetail.
     */
    val detailLiveData = SingleLiveEvent<NpcDetailState>()
    /**
     * Receives RecordSuccess or RecordFailed from deleteRole; only failures carry the error.
     */
    val deleteNpcLive = SingleLiveEvent<DeleteNpcState>()


    fun deleteRole(npcId: String) {
        viewModelScope.launch {
            val resource = try {
                val response = apiService.deleteNpc(
                    NpcDeleteBean(
                        npcId = npcId
                    )
                )

                // The URL is read before the inner try so that every error branch and the inner
                // catch can tag their statistics log with it, using an empty string when it is
                // null.
                val requestUrl = response.raw().request.url.toUri()?.toString()

                try {
                    // 请求成功
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        // An empty body makes responseData null, which fails this check and leads
                        // to an error with a null errorCode and message.
                        if (responseData?.code == 200) {
                            val data = responseData.result
                            Resource.Success(data)
                        } else {
                            // The broadcast has its own try, so a failed send only prints a stack
                            // trace and the error result is still built.
                            try {
                                // 607: membership expired
                                if (responseData?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // 无法请求成功
                            val message =
                                if (responseData?.code == 429) getString(R.string.Network_Response_Error_429) else responseData?.message
                            // Example: HTTP 200 with body code 429 gives errorCode 429, the
                            // localized 429 text and httpCode 200. Any other body code keeps the
                            // server's message.
                            val error = Resource.Error(
                                errorCode = responseData?.code,
                                errorMsg = message,
                                httpCode = response.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                error.errorCode,
                                requestUrl ?: "",
                                error.toString()
                            )
                            error
                        }
                    } else {
                        // At the HTTP level the status itself becomes errorCode. A 429 gets the
                        // localized text, and for example a 404 gets the response's reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                errorCode = response.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429),
                            )
                        } else {
                            Resource.Error(
                                errorCode = response.code(),
                                errorMsg = response.message(),
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Coroutine cancellation, such as when viewModelScope is cleared, is returned
                    // as an error but kept out of the statistics log.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (t: Throwable) {
                // Reached when the service call itself throws, before any URL is known, so nothing
                // is logged here.
                Resource.Error(throwable = t)
            }

            // postValue hands the state to the main thread. A resource that is neither Success nor
            // Error would post nothing, but every branch above builds one of the two.
            if (resource is Resource.Success) {
                deleteNpcLive.postValue(DeleteNpcState.RecordSuccess())
            } else if (resource is Resource.Error) {
                deleteNpcLive.postValue(DeleteNpcState.RecordFailed(resource))
            }
        }

    }

    fun queryNpcDetail(npcId: String) {
        viewModelScope.launch {
            val resource = try {
                val response =
                    apiService.queryNpcDetail(
                        npcId = QueryNpcDetail(
                            npcId = npcId
                        )
                    )
                // From here the response is classified exactly as in deleteRole: body code 200
                // means success, and 607 also triggers the broadcast.
                val requestUrl = response.raw().request.url.toUri()?.toString()

                try {
                    // 请求成功
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        if (responseData?.code == 200) {
                            val data = responseData.result
                            Resource.Success(data)
                        } else {
                            try {
                                // 607: membership expired
                                if (responseData?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // 无法请求成功
                            val message =
                                if (responseData?.code == 429) getString(R.string.Network_Response_Error_429) else responseData?.message
                            val error = Resource.Error(
                                errorCode = responseData?.code,
                                errorMsg = message,
                                httpCode = response.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                error.errorCode,
                                requestUrl ?: "",
                                error.toString()
                            )
                            error
                        }
                    } else {
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                errorCode = response.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429),
                            )
                        } else {
                            Resource.Error(
                                errorCode = response.code(),
                                errorMsg = response.message(),
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (t: Throwable) {
                Resource.Error(throwable = t)
            }

            if (resource is Resource.Success) {
                // Setting value directly needs the main thread, which viewModelScope's default
                // dispatcher provides.
                detailLiveData.value = NpcDetailState.Succeed(resource.data)
            } else {
                // The cast holds because every branch of the try expression above returns either
                // Success or Error.
                detailLiveData.value = NpcDetailState.Failed(resource as Resource.Error)
            }

        }
    }
}
