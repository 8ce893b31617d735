/*
 * Requests topic data (an H5 page address, a topic ranking, topic details and paged topic media)
 * from ITopicService on the IO dispatcher and publishes the outcomes to observers through three
 * SingleLiveEvent fields. Each request method runs the same pipeline: make the Retrofit call, read
 * the request URL for error statistics, wrap the response in Resource.Success or Resource.Error,
 * and then post a UI state. getH5Url and getTopicList both post to topicRankLiveData, so an
 * observer has to tell the states apart by their type. getTopicMediaList adds each page to
 * recordCacheList, and that list is only ever appended to in this class, so starting over from
 * page one depends on code that clears or replaces the public list.
 */
package com.allarel.dawn.aigc.topic.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.record.TopicMediaModel
import com.allarel.dawn.aigc.topic.bean.GetTopicListRequestBody
import com.allarel.dawn.aigc.topic.bean.TopicMediaListRequestBody
import com.allarel.dawn.aigc.topic.service.ITopicService
import com.allarel.dawn.aigc.topic.uistate.TopicDetailUIState
import com.allarel.dawn.aigc.topic.uistate.TopicMediaListUIState
import com.allarel.dawn.aigc.topic.uistate.TopicRankUIState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Results reach the UI only through postValue calls on the three live-event fields, which can be
 * made from a background thread.
 */
class TopicViewModel: BaseNoMVIViewModel() {

    /**
     * Lazy, so the service proxy is built on the first request rather than when the ViewModel is
     * constructed.
     */
    private val apiService by lazy { createApiService(ITopicService::class.java) }

    /** 话题榜单数据 */
    val topicRankLiveData = SingleLiveEvent<TopicRankUIState>()

    /**
     * 话题媒体列表
     */
    val topicMediaListLiveData = SingleLiveEvent<TopicMediaListUIState>()

    /**
     * 专题详情数据
     */
    val topicDetailLiveData = SingleLiveEvent<TopicDetailUIState>()

    /**
     * 话题媒体列表缓存数据
     */
    var recordCacheList: MutableList<TopicMediaModel> = mutableListOf()

    /**
     *  根据type获取H5页面地址
     */
    fun getH5Url(type: String){
        // Runs on the IO dispatcher inside viewModelScope, so clearing the ViewModel cancels any
        // request still in flight.
        viewModelScope.launch (Dispatchers.IO) {
            // The outer try catches failures thrown by the call itself, such as network
            // exceptions. It yields an Error without a statistics event, because no request URL is
            // known at that point.
            val results = try {
                val result = apiService.getH5Url(type)
                // The URL of the request actually sent is read from the raw response and used only
                // as the label for error statistics. When it cannot be read, an empty string is
                // logged instead.
                val httpUrl: String? = result.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (result.isSuccessful) {
                        val apiResult = result.body()
                        // Only a body code of 0 counts as success. An HTTP 2xx with a null body
                        // falls into the error branch with a null errorCode.
                        if (apiResult != null && apiResult.code == 0) {
                            Resource.Success(apiResult.data)
                        } else {
                            try {
                                // Body code 607 sends the local broadcast
                                // "intent.member.over.time" and still returns an Error. The
                                // try/catch keeps a failed broadcast from replacing that result.
                                if (apiResult?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext()).
                                        sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // For body code 429 the message is the localized rate-limit string;
                            // otherwise it is the server's msg. httpCode holds the HTTP status,
                            // which is usually 200 here.
                            Resource.Error(
                                errorCode = apiResult?.code,
                                errorMsg = if (apiResult?.code == 429) getString(R.string.Network_Response_Error_429)
                                else apiResult?.msg,
                                httpCode = result.code()
                            ).also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                            }
                        }
                    } else {
                        //请求失败
                        if (result.code() == 429) {
                            // An HTTP 429 puts the status into errorCode with the localized
                            // rate-limit message. Any other status, for example 500, is recorded
                            // through httpCode and httpMsg, and errorCode is not passed.
                            Resource.Error(
                                errorCode = result.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(
                                httpCode = result.code(),
                                httpMsg = result.message()
                            )
                        }.also {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                } catch (throwable: Throwable) {
                    // Exceptions thrown while reading the response are turned into an Error here
                    // rather than escaping the coroutine.
                    Resource.Error(throwable = throwable).also {
                        // Coroutine cancellation on the JVM uses this exception type, so a request
                        // abandoned because the scope ended is not logged as an HTTP error.
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                }
            } catch (e: Throwable) {
                // This Error carries the exception only and is not sent to StatisticsUtil.
                Resource.Error(throwable = e)
            }

            when(results){
                is Resource.Success -> {
                    Log.d(TAG,"getH5Url() success")
                    // A successful response with null data posts nothing, so the observer receives
                    // no signal for that request.
                    results.data?.let { h5Url ->
                        topicRankLiveData.postValue(TopicRankUIState.getH5UrlSuccess(h5Url, type))
                    }
                }
                is Resource.Error -> {
                    // On success the state also carries the requested type, so the observer can
                    // tell which page the URL belongs to. On failure only the message is posted.
                    topicRankLiveData.postValue(TopicRankUIState.getH5UrlFailed(results.errorMsg))
                    Log.d(TAG,"getH5Url() error ${results.errorMsg}")
                }
            }

        }
    }

    /**
     * Fetches a single topic's details through the same response pipeline as getH5Url, with the
     * result going to topicDetailLiveData.
     */
    fun getTopicDetail(topicId:Int){
        Log.i(TAG,"getTopList() topicId = $topicId")
        viewModelScope.launch (Dispatchers.IO) {
            val results = try {
                val idMap:MutableMap<String,String> = mutableMapOf()
                // The id is sent as a string map entry; for example, topicId 42 becomes "id" to
                // "42".
                idMap["id"] = topicId.toString()
                val result = apiService.getTopicDetail(idMap)
                val httpUrl: String? = result.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (result.isSuccessful) {
                        val apiResult = result.body()
                        if (apiResult != null && apiResult.code == 0) {
                            // Success requires HTTP 2xx and body code 0, as in getH5Url; the 607,
                            // 429 and statistics handling below is the same.
                            Resource.Success(apiResult.data)
                        } else {
                            try {
                                if (apiResult?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext()).
                                    sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(
                                errorCode = apiResult?.code,
                                errorMsg = if (apiResult?.code == 429) getString(R.string.Network_Response_Error_429)
                                else apiResult?.msg,
                                httpCode = result.code()
                            ).also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                            }
                        }
                    } else {
                        //请求失败
                        if (result.code() == 429) {
                            Resource.Error(
                                errorCode = result.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(
                                httpCode = result.code(),
                                httpMsg = result.message()
                            )
                        }.also {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                } catch (throwable: Throwable) {
                    Resource.Error(throwable = throwable).also {
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            when(results){
                is Resource.Success -> {
                    Log.i(TAG,"getTopList() success ${results.data}")
                    // As in the other methods, null data on success leaves topicDetailLiveData
                    // untouched.
                    results.data?.let { topicDetail->
                        topicDetailLiveData.postValue(TopicDetailUIState.Success(topicDetail))
                    }
                }
                is Resource.Error -> {
                    Log.i(TAG,"getTopList() failed errorMsg = ${results.errorMsg}")
                    // Unlike getH5Url, the whole Resource.Error is handed to the UI state, so the
                    // observer can inspect the error codes and the throwable as well as the
                    // message.
                    topicDetailLiveData.postValue(TopicDetailUIState.Failed(results))
                }
            }

        }
    }

    /**
     * Fetches a topic ranking of at most TOPIC_LIST_SIZE entries for queryType. Both outcomes go
     * to topicRankLiveData, the same event that getH5Url uses.
     */
    fun getTopicList(queryType:Int){
        Log.i(TAG,"getTopList() queryType")
        viewModelScope.launch (Dispatchers.IO) {
            val results = try {
                // The body holds the fixed size of 50 and the caller's queryType; for example,
                // queryType 1 sends (50, 1).
                val idMap = GetTopicListRequestBody(TOPIC_LIST_SIZE, queryType)
                val result = apiService.getTopicList(idMap)
                val httpUrl: String? = result.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (result.isSuccessful) {
                        val apiResult = result.body()
                        if (apiResult != null && apiResult.code == 0) {
                            Resource.Success(apiResult.data)
                        } else {
                            try {
                                if (apiResult?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext()).
                                    sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(
                                errorCode = apiResult?.code,
                                errorMsg = if (apiResult?.code == 429) getString(R.string.Network_Response_Error_429)
                                else apiResult?.msg,
                                httpCode = result.code()
                            ).also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                            }
                        }
                    } else {
                        //请求失败
                        if (result.code() == 429) {
                            Resource.Error(
                                errorCode = result.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(
                                httpCode = result.code(),
                                httpMsg = result.message()
                            )
                        }.also {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                } catch (throwable: Throwable) {
                    Resource.Error(throwable = throwable).also {
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            when(results){
                is Resource.Success -> {
                    Log.i(TAG,"getTopList() success")
                    results.data?.let { topicRank->
                        topicRankLiveData.postValue(TopicRankUIState.Success(topicRank))
                    }
                }
                is Resource.Error -> {
                    Log.i(TAG,"getTopList() failed errorMsg = ${results.errorMsg}")
                    // The full Error is passed to the state, as in getTopicDetail.
                    topicRankLiveData.postValue(TopicRankUIState.Failed(results))
                }
            }

        }
    }

    /**
     * sortType 0：hot  1：newest
     * curPage：当前页
     * id：话题id
     */
    fun getTopicMediaList(currPage:Int,id:String, sortType: Int, isLoadMore: Boolean = false) {
        Log.i(TAG, "getTopList() queryType")
        // Pages through a topic's media list. Result handling is the same as in the other methods
        // until a success, which is merged into recordCacheList.
        viewModelScope.launch(Dispatchers.IO) {
            val results = try {
                val idMap =
                    TopicMediaListRequestBody(currPage, id, 12, sortType)
                val result = apiService.getTopMediaList(idMap)
                val httpUrl: String? = result.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (result.isSuccessful) {
                        val apiResult = result.body()
                        if (apiResult != null && apiResult.code == 0) {
                            Resource.Success(apiResult.data)
                        } else {
                            try {
                                if (apiResult?.code == 607) {
                                    LocalBroadcastManager
                                        .getInstance(AppUtil.getContext())
                                        .sendBroadcast(
                                            Intent("intent.member.over.time")
                                        )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(
                                errorCode = apiResult?.code,
                                errorMsg = if (apiResult?.code == 429) getString(R.string.Network_Response_Error_429)
                                else apiResult?.msg,
                                httpCode = result.code()
                            ).also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                            }
                        }
                    } else {
                        //请求失败
                        if (result.code() == 429) {
                            Resource.Error(
                                errorCode = result.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(
                                httpCode = result.code(),
                                httpMsg = result.message()
                            )
                        }.also {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                } catch (throwable: Throwable) {
                    Resource.Error(throwable = throwable).also {
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, httpUrl ?: "", "$it")
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }

            // The success branch switches to the main thread, so recordCacheList is read and
            // changed there. The error branch posts from the IO thread.
            when (results) {
                is Resource.Success -> withContext(Dispatchers.Main) {
                    Log.i(TAG, "getTopList() success")
                    results.data?.let {
                        // hasNext depends on the raw records count, not the filtered one, so a
                        // page whose records are all removed by getFilterRecords still reports new
                        // data.
                        val hasNext = (it.records?.size ?: 0) > 0
                        if (hasNext) {
                            // Records are appended without checking for duplicates, so requesting
                            // the same page twice stores its records twice.
                            recordCacheList.addAll(it.getFilterRecords())
                        }
                            //是否全部加载完成
                        val isLoadOver = recordCacheList.size >= it.total

                        // isEnd compares the cached count with the server's total. For example,
                        // with total 30 and nothing filtered out, three pages of 12 give 12, 24
                        // and 36, and only the third call reports isEnd. If filtering removes
                        // records, the cache may never reach total, and isEnd stays false even
                        // after an empty page. The state receives the cache list object itself, so
                        // later appends also change what an earlier state refers to.
                        topicMediaListLiveData.postValue(
                            TopicMediaListUIState.Success(
                                recordCacheList,
                                isLoadMore = isLoadMore,
                                hasNewData = hasNext,
                                isEnd = isLoadOver
                            )
                        )
                    }
                }
                is Resource.Error -> {
                    Log.i(TAG, "getTopList() failed errorMsg = ${results.errorMsg}")
                    // A failed page leaves recordCacheList unchanged, so requesting the same page
                    // again simply appends its records once it succeeds.
                    topicMediaListLiveData.postValue(TopicMediaListUIState.Failed(results))
                }
            }

        }
    }

    /**
     * The sort constants are the sortType values accepted by getTopicMediaList; TOPIC_LIST_SIZE is
     * used only by getTopicList.
     */
    companion object {
        private const val TAG = "TopicViewModel"
        const val HOT_SORT_TYPE = 0
        const val NEWEST_SORT_TYPE = 1
        /**
         * The ranking size is fixed and cannot be changed by callers of getTopicList.
         */
        private const val TOPIC_LIST_SIZE = 50
    }
}
