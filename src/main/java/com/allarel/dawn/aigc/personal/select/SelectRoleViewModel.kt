/*
 * Loads one page of roles through IAuthorService on the IO dispatcher and posts the outcome to
 * listDataLiveData as a ListUiState. The Retrofit response is first reduced to Resource.Success or
 * Resource.Error: the request must succeed at the HTTP level and the body must carry code 200.
 * Failures go to StatisticsUtil with the request URL, except coroutine cancellation, and body code
 * 607 also sends a local broadcast. Callers use 1-based page numbers.
 */
package com.allarel.dawn.aigc.personal.select

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.personal.module.loaddata.service.IAuthorService
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.RoleResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectRoleViewModel : BaseNoMVIViewModel() {

    /**
     * Created on the first request, not when the view model is built.
     */
    private val apiService by lazy {
        createApiService(IAuthorService::class.java)
    }

    /**
     * A successful response with a null result posts nothing, so observers get no update for that
     * request.
     */
    val listDataLiveData = SingleLiveEvent<ListUiState<CreateRoleBean>>()

    fun requestRoleList(userId: String, page: Int, pageSize: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                // The API takes 0-based pages; caller page 1 asks for index 0.
                val response = apiService.getCreateRoles(page - 1, pageSize)
                // Read before the inner try so errors raised while handling the response can still
                // be logged with the URL; empty if absent.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 gets a localized message; any other status keeps the server's
                        // reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                            )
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
                            // Kept apart so a failing broadcast cannot stop the error result from
                            // being built.
                            try {
                                // Membership expired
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
                            // Carries the body's code, null when the body is missing, alongside
                            // the HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // On the JVM coroutine cancellation uses this exception type, so a cancelled
                    // request is not reported.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures of the call itself land here and produce an error that is not logged.
                Resource.Error(null, null, null, null, e)
            }
            if (result is Resource.Success) {
                // Assumes the body's result is a RoleResponse; any other type fails this cast.
                val data = result.data as RoleResponse?
                if (data != null) {
                    val list = data.content ?: emptyList()
                    // Page 3 of 3 is last; a total of 0 also marks page 1 as last.
                    val isLast = page >= data.totalPages
                    listDataLiveData.postValue(ListUiState.ListDataSuccess(list, isLast))
                }
            } else if (result is Resource.Error) {
                // postValue because this runs on an IO thread, not the main thread.
                listDataLiveData.postValue(ListUiState.ListDataFail(result))
            }
        }
    }

}
