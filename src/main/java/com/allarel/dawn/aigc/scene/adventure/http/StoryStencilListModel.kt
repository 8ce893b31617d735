/*
 * Loads the story template list over HTTP on the IO dispatcher and posts the outcome to liveData.
 * queryListRequest turns the response into a Resource. A failed HTTP status, a body code other
 * than 0 or a thrown exception becomes Resource.Error and is logged through StatisticsUtil, with a
 * few exceptions noted below. A body code of 0 becomes Resource.Success. Success posts
 * ListDataSuccess with the last item flagged isEnd, and errors post ListDataFail.
 */
package com.allarel.dawn.aigc.scene.adventure.http

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoryStencilListModel : BaseNoMVIViewModel() {

    /**
     * Created on first use by queryListRequest, not when the view model is constructed.
     */
    private val apiService: IAdventureService by lazy {
        createApiService(IAdventureService::class.java)
    }

    /**
     * Filled with postValue because results arrive on an IO thread. It gets one state per
     * queryListRequest call.
     */
    val liveData = SingleLiveEvent<ListUiState<StoryListData>>()


    fun queryListRequest(){
        viewModelScope.launch(Dispatchers.IO) {
            val status = try {
                val response = apiService.templateList()
                // The request URL is only used for error logging. It is null when no raw response
                // is available, and is then logged as an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // 429 is reported with its own message, other HTTP failures with the raw code and message
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Only body code 0 counts as success. A successful HTTP status with a null
                        // body or any other code still becomes an error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // A failure while broadcasting is caught so the error result is still
                            // built and posted.
                            try {
                                // 607: membership expired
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
                                body?.msg
                            }
                            // Carries the body code, message and HTTP status. The body code is
                            // null when the body is null.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // A cancellation still becomes an Error result but is not logged as an HTTP
                    // error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Catches failures before a response exists, such as the call itself throwing.
                // These are not logged.
                Resource.Error(null, null, null, null, e)
            }
            when(status){
                is Resource.Success ->{
                    // A success with null data posts an empty list.
                    status.data?.let {
                        if(it.isNotEmpty()){
                            val toMutableList = it.toMutableList()
                            // For items A, B, C the list posted is A, B, C', where C' is a copy of
                            // C with isEnd = true. The other items are posted unchanged.
                            val storyListData = toMutableList.last()
                            toMutableList[toMutableList.lastIndex] = storyListData.copy(isEnd = true)
                            liveData.postValue(ListUiState.ListDataSuccess(toMutableList, true))
                        }else{
                            liveData.postValue(ListUiState.ListDataSuccess(emptyList(), true))
                        }
                    } ?: liveData.postValue(ListUiState.ListDataSuccess(emptyList(), true))
                }
                is Resource.Error ->{
                    liveData.postValue(ListUiState.ListDataFail(status))
                }

            }
        }

    }
}
