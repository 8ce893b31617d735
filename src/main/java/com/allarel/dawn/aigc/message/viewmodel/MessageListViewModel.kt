package com.allarel.dawn.aigc.message.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.message.service.ApiService
import com.allarel.dawn.aigc.message.service.ReadBody
import com.allarel.dawn.aigc.message.state.NewFollowListState
import com.allarel.dawn.aigc.message.state.ReadListState
import com.allarel.dawn.aigc.message.state.SystemMsgListState
import com.allarel.dawn.aigc.message.state.UnReadCountState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the three message requests. Each one posts exactly one state to its own LiveData, except
 * when a success carries null data, where nothing is posted at all.
 */
class MessageListViewModel : BaseNoMVIViewModel() {


    private val apiService: ApiService by lazy { createApiService(ApiService::class.java) }
    val liveData = SingleLiveEvent<NewFollowListState>()
    val liveReadData = SingleLiveEvent<ReadListState>()
    val systemLiveData = SingleLiveEvent<SystemMsgListState>()
    val unReadLiveData = SingleLiveEvent<UnReadCountState>()

    /** The unread count of each message type, for the message tab. */
    fun unReadCountRequest() {
        viewModelScope.launch(Dispatchers.IO) {
            val state = try {
                val body = apiService.unReadCount().body()
                if (body?.code == 0) UnReadCountState.RecordSuccess(body.data)
                else UnReadCountState.RecordFailed(Resource.Error(body?.code, body?.msg))
            } catch (e: Throwable) {
                UnReadCountState.RecordFailed(Resource.Error(null, null, null, null, e))
            }
            unReadLiveData.postValue(state)
        }
    }

    /**
     * The paging values are passed to the API as strings, unchanged.
     */
    fun messageListRequest(currentPage: String, lastId: String, pageSize: String,msgType:String) {
        // Work runs on the IO dispatcher, so every result below goes out with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val response = apiService.messageList(currentPage, lastId, pageSize,msgType)
                // The URL is read only for statistics. If it is null, an empty string is logged
                // instead.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // An HTTP 429 uses the two-argument error form with the local rate-limit
                        // text. Every other HTTP failure keeps the status code and the HTTP reason
                        // message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // An HTTP success is not enough on its own. Only body code 0 counts as
                        // success, and a null body falls through to the error branch with a null
                        // business code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: notify that the membership has expired
                            try {
                                // This broadcast is wrapped in its own try. A failure while
                                // sending it is only printed, so the body error below is still
                                // built and posted.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // For a body code of 429, the server's message is replaced with the
                            // local rate-limit text.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is still posted as an error, but it is left out of the HTTP
                    // error statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures thrown by the API call itself, such as network errors or coroutine
                // cancellation, end up here. They become an error state but no statistics event is
                // logged for them.
                Resource.Error(null, null, null, null, e)
            }
            if (resource is Resource.Success) {
                // Observers get no event when the call succeeds but data is null, so a loading
                // state would never be cleared.
                resource.data?.let {
                    liveData.postValue(NewFollowListState.RecordSuccess(it))
                }
            } else if (resource is Resource.Error) {
                liveData.postValue(NewFollowListState.RecordFailed(resource))
            }
        }
    }

    /**
     * Reports the messages from firstId onward, of the given type, as read. On success it also
     * asks for a global unread count refresh.
     */
    fun messageReadItRequest(firstId: String,type:String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val response = apiService.readItRequest(ReadBody(firstId,type))
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: notify that the membership has expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            if (resource is Resource.Success) {
                resource.data?.let {
                    liveReadData.postValue(ReadListState.RecordSuccess(it))
                    // The unread count refresh fires only after a successful read with non-null
                    // data. A failed read leaves the count as it is.
                    GlobalLiveManager.refreshUnreadCountLive.postValue("")
                }
            } else if (resource is Resource.Error) {
                liveReadData.postValue(ReadListState.RecordFailed(resource))
            }
        }
    }

    /**
     * Unlike messageListRequest, the paging values here are Ints, and lastId and msgType may be
     * null.
     */
    fun systemMsgListRequest(currentPage: Int, lastId: String?, pageSize: Int, msgType: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val resource = try {
                val response = apiService.systemMsgList(currentPage, lastId, pageSize,msgType)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: notify that the membership has expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            if (resource is Resource.Success) {
                resource.data?.let {
                    systemLiveData.postValue(SystemMsgListState.getSystemMsgListSuccess(it))
                }
            } else if (resource is Resource.Error) {
                systemLiveData.postValue(SystemMsgListState.getSystemMsgListFailed(resource))
            }
        }
    }
}
