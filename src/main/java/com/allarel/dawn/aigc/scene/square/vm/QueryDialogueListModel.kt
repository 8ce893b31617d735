/*
 * A view model that loads pages of dialogue content from an HTTP service and deletes conversations
 * through an injected conversation service. It publishes each outcome as a one-shot event. The
 * list request runs on the IO dispatcher and turns the HTTP response into a Resource success or
 * error. Errors are reported to statistics, and the result is posted to liveData as a ListUiState.
 * Deletion sets dialogueDeleteLiveData with the dialogue id and the service's result.
 */
package com.allarel.dawn.aigc.scene.square.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.state.DialogueDeleteState
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService
import com.allarel.dawn.aigc.square.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.CancellationException

private const val TAG = "QueryDialogueListModel"

class QueryDialogueListModel : BaseNoMVIViewModel() {
    /**
     * Created on first use, so no service object is built until a list request runs.
     */
    private val apiService: HttpService by lazy {
        createApiService(HttpService::class.java)
    }

    val liveData = SingleLiveEvent<ListUiState<Content>>()
    val dialogueDeleteLiveData = SingleLiveEvent<DialogueDeleteState>()

    private val chatService: ConversationService by inject(ConversationService::class.java)

    fun deleteConversation(dialogueId: String, storyId: String, npcId: String) {
        viewModelScope.launch {
            val ret = chatService.deleteConversation(dialogueId, storyId, npcId)
            Logger.i(TAG, "deleteConversation: ret=$ret, storyId=${storyId}, npcId=${npcId}")
            // Set through value rather than postValue, which relies on viewModelScope running this
            // coroutine on the main thread.
            dialogueDeleteLiveData.value = DialogueDeleteState(dialogueId, ret)
        }
    }

    fun queryDialogueListRequest(pageIndex: Int, pageSize: Int, sort: String = "id") {
        viewModelScope.launch(Dispatchers.IO) {
            // The outer catch covers failures of the call itself, such as network exceptions, and
            // unlike the inner branches it sends no statistics report.
            val resource = try {
                val response = apiService.queryDialogueList(pageIndex, pageSize)
                // Captured before parsing so every error report can name the request; an empty
                // string is reported when no URL is available.
                val request_url = response.raw().request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Success needs both an HTTP success status and a body code of 200;
                        // body.result may still be null and is handled below.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            //会员时长到期
                            if (body?.code == 607) {
                                // A broadcast failure is only printed, so an error result is still
                                // produced for the 607 case.
                                try {
                                    val intent = Intent("intent.member.over.time")
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(intent)
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            // Code 429 gets a localized message; any other code keeps the server's
                            // message, which may be null.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else body?.message
                            // The error carries the body code, the message and the HTTP status, so
                            // both layers of failure stay visible.
                            Resource.Error(body?.code, msg, response.code()).apply {
                                //发生网络错误的上报
                                StatisticsUtil.httpErrorLogEvent(
                                    this.errorCode,
                                    request_url ?: "",
                                    this.toString()
                                )
                            }
                        }
                    } else {
                        // An HTTP-level 429 is mapped to the same localized message as a
                        // body-level 429.
                        if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(response.code(), response.message())
                        }.apply {
                            //发生网络错误的上报
                            StatisticsUtil.httpErrorLogEvent(
                                this.errorCode,
                                request_url ?: "",
                                this.toString()
                            )
                        }
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e).apply {
                        //发生网络错误的上报
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(
                                this.errorCode,
                                request_url ?: "",
                                this.toString()
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            if (resource is Resource.Success) {
                // When the success carries null data, nothing is posted and observers see no
                // update.
                resource.data?.let { data ->
                    val list = data.content ?: emptyList()
                    // With pageSize 20, a page of 12 items marks the end; a full page of 20 does
                    // not, so one more request is made even if that page is empty.
                    val isLoadEnd = list.size < pageSize
                    // postValue is required here because this coroutine runs on the IO dispatcher.
                    liveData.postValue(ListUiState.ListDataSuccess(list, isLoadEnd))
                }
            } else if (resource is Resource.Error) {
                liveData.postValue(ListUiState.ListDataFail(resource))
            }
        }
    }
}
