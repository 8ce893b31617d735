/*
 * Loads paged order history and subscription records for the pay screens. Each loader launches a
 * coroutine in viewModelScope and runs a Retrofit call through safeApiCall, which turns the HTTP
 * response into Resource.Success or Resource.Error. The loader then posts a ListUiState to its own
 * SingleLiveEvent. A page is treated as the last one when it returns fewer items than the
 * requested page size.
 */
package com.allarel.aigc.thirdimpl.pay.ui.vm

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.aigc.thirdimpl.pay.core.PayManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PayListRequest
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PaySubscribeRequest
import com.allarel.dawn.aigc.pay.OrderBaseInfo
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

class OrderViewModel : BaseNoMVIViewModel() {

    companion object {
        const val TAG = "OrderViewModel"
    }

    /**
     * Runs the request and maps the HTTP response to a [Resource]; failures are
     * reported through [StatisticsUtil] and a 607 code broadcasts a membership timeout.
     */
    private inline fun <T> safeApiCall(call: () -> Response<NewApiResponse<T>>): Resource<T> {
        // The outer try catches exceptions thrown by call() itself, such as network failures;
        // mapping errors are handled by the inner try.
        return try {
            val response = call()
            // The URL is read before the body is inspected so that every error log can include it;
            // an empty string is logged when it is unavailable.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP 2xx and a body code of 200, so HTTP 200 with body
                    // code 607 still takes the error branch.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        // A failing broadcast is only printed, so it cannot replace the error
                        // result being built.
                        try {
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Business code 429 swaps the server message for a localized string; any
                        // other code keeps the body message, which may be null.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // The error carries the business code, the message and the HTTP status, so
                        // callers can tell the two kinds of code apart.
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For a non-2xx status the body is not read, and the HTTP status itself
                    // becomes the error code.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                // Errors thrown while mapping the response become an Error with only the
                // throwable; cancellation is returned here without being logged.
                val error = Resource.Error(null, null, null, null, e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Rethrowing cancellation lets the launching coroutine stop instead of receiving an
            // Error.
            if (e is CancellationException) throw e
            Resource.Error(null, null, null, null, e)
        }
    }

    val listDataLiveData = SingleLiveEvent<ListUiState<OrderBaseInfo>>()
    fun getListData(currentPage: Int, pageSize: Int = 20) {
        viewModelScope.launch {
            val res = safeApiCall {
                val result = PayManager.payViewModel.apiService.getOrderList(
                    currentPage,
                    pageSize,
                    PayListRequest(currentPage, pageSize)
                )
                result
            }
            if (res is Resource.Success) {
                Log.d(TAG, "getListData success ${res.data}")
                // A success with null data posts nothing, so observers get neither a success nor a
                // failure state.
                res.data?.let {
                    // For example, with pageSize 20 a page of 12 items gives isEnd true, and null
                    // content counts as 0 items, which also ends the list.
                    val isEnd = (it.content?.size ?: 0) < pageSize
                    val data = it.content ?: emptyList()
                    listDataLiveData.postValue(ListUiState.ListDataSuccess(data, isEnd))
                }

            } else if (res is Resource.Error) {
                listDataLiveData.postValue(ListUiState.ListDataFail(res))
                Log.d(TAG, "getListData() error ${res.errorMsg}")
            }
        }
    }

    val listSubscribeLiveData = SingleLiveEvent<ListUiState<OrderBaseInfo>>()
    /**
     * Uses the same flow as getListData but calls the subscription endpoint with a fixed "1"
     * argument and posts to listSubscribeLiveData.
     */
    fun getSubscribeListData(currentPage: Int, pageSize: Int = 20) {
        viewModelScope.launch {
            val res = safeApiCall {
                val result = PayManager.payViewModel.apiService.getSubscribeList(
                    currentPage,
                    pageSize,
                    "1",
                    PaySubscribeRequest(currentPage, pageSize)
                )
                result
            }
            if (res is Resource.Success) {
                Log.d(TAG, "getSubscribeListData success ${res.data}")
                res.data?.let {
                    val isEnd = (it.content?.size ?: 0) < pageSize
                    val data = it.content ?: emptyList()
                    listSubscribeLiveData.postValue(ListUiState.ListDataSuccess(data, isEnd))
                }

            } else if (res is Resource.Error) {
                listSubscribeLiveData.postValue(ListUiState.ListDataFail(res))
                // The log message reuses the getListData text even though this is the subscription
                // request.
                Log.d(TAG, "getListData() error ${res.errorMsg}")
            }
        }
    }

}
