/*
 * Backs a search screen: each public method starts a coroutine in viewModelScope and ends by
 * publishing a result to one of the SingleLiveEvent fields that the UI observes. defaultSearch and
 * suggestionsSearch call the service directly. They turn the Retrofit-style response into
 * Resource.Success or Resource.Error, send a local broadcast for body code 607, and log failures
 * through StatisticsUtil. The other requests are handed to helper objects or suspend functions
 * that receive this view model. State shared across calls is the lazily built apiService, the
 * current suggestion job and the history cache.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.search.bean.RankInfo
import com.allarel.dawn.aigc.search.bean.SearchSuggestRequest
import com.allarel.dawn.aigc.search.model.service.ISearchService
import com.allarel.dawn.aigc.search.module.defautword.SearchHistoryCache
import com.allarel.dawn.aigc.search.state.SearchState
import com.allarel.dawn.aigc.search.state.SearchUIState
import com.allarel.dawn.aigc.topic.Topic
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SearchViewModel : BaseNoMVIViewModel() {

    /**
     * Holds the most recent suggestion request so the next call to suggestionsSearch can cancel it
     * before starting another; null until the first call.
     */
    private var suggestJob: Job? = null

    /**
     * Built on first access through the base class's createApiService; Kotlin's default lazy is
     * synchronized, so concurrent first reads still produce one instance.
     */
    internal val apiService by lazy { createApiService(ISearchService::class.java) }

    val hotLiveData = SingleLiveEvent<SearchUIState>()

    val commonSearchLiveData = SingleLiveEvent<SearchState>()

    val userSearchLiveData = SingleLiveEvent<SearchState>()

    val rewardLiveData = SingleLiveEvent<SearchState>()

    val npcState = SingleLiveEvent<SearchState>()

    val suggestionLiveData = SingleLiveEvent<SearchUIState>()

    val topicSearchLiveData = SingleLiveEvent<SearchState>()

    val rankLiveData = SingleLiveEvent<RankInfo>()

    val cache = SearchHistoryCache()

    val complexLiveData = SingleLiveEvent<SearchState>()


    /**
     * 默认搜索词
     */
    fun defaultSearch(mediaId: String, searchWords: List<String>, from: String) {
        viewModelScope.launch {
            // The outer catch covers failures thrown by the service call itself, such as network
            // errors; these become an Error without being logged. The inner try handles failures
            // while reading a response that did arrive, so the request URL is available for
            // logging.
            val res: Resource<List<String>> = try {
                val response = apiService.defaultSearch(mediaId, searchWords, from)
                // Every link in the chain is null-safe, so a missing raw response or request
                // leaves url null, and errors are then logged with an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Only HTTP success together with body code 0 counts as success; a null
                        // body falls into the error branch with a null code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // 607: membership expired
                                if (body?.code == 607) {
                                    // Broadcast failures are caught and printed so that a
                                    // broadcast problem cannot replace the Error result built
                                    // below.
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
                            // For HTTP 200 with body code 429, this yields Error(429, the
                            // localized 429 text, 200); any other body code keeps the server's
                            // msg.
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // Handles HTTP-level failures: 429 gets the localized text, and any other
                        // status, e.g. 503, keeps the HTTP code and reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Cancellation is still turned into an Error, but it is not logged as an HTTP
                    // failure.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            when (res) {
                is Resource.Success -> {
                    // A null list and an empty list both publish DefaultWordFailed, so the
                    // observer sees the same state as for a request error.
                    if (!res.data.isNullOrEmpty()) {
                        val list = ArrayList<String>()
                        list.addAll(res.data!!)
                        hotLiveData.value = SearchUIState.DefaultWordSuccess(list)
                    } else {
                        hotLiveData.value = SearchUIState.DefaultWordFailed
                    }
                }

                is Resource.Error -> hotLiveData.value = SearchUIState.DefaultWordFailed
            }
        }
    }


    /**
     *  搜索结果记录
     */
    fun recordSearch(type: String, word: String, lastKeyToken: String) {
        viewModelScope.launch {
            // The helper receives this view model so it can reach apiService and the LiveData
            // fields; the trailing () invokes it inside this coroutine.
            RecordSearchCoroutine(word, this@SearchViewModel, type, lastKeyToken)()
        }
    }


    /**
     * 加载综合信息
     */
    fun reqComplex(word: String, lastToken: String = "") {
        viewModelScope.launch {
            SearchAllCoroutine(word, lastToken, this@SearchViewModel)()
        }
    }

    /**
     * 获取榜单
     */
    fun reqRankList() {
        viewModelScope.launch {
            // Both async blocks start before either await, so the two rank requests run
            // concurrently and the result waits for the slower one.
            val cal1 = async { FetchRankListFlagZeroLambda(this@SearchViewModel)() }
            val cal2 = async { FetchRankListFlagOneLambda(this@SearchViewModel)() }
            val oneRes = cal1.await()
            val twoRes = cal2.await()
            // Each side falls back to an empty list on its own, so one failed request still lets
            // the other list be published.
            val first = if (oneRes is Resource.Success) {
                (oneRes.data as? List<Topic>) ?: emptyList()
            } else {
                emptyList()
            }
            val sec = if (twoRes is Resource.Success) {
                (twoRes.data as? List<Topic>) ?: emptyList()
            } else {
                emptyList()
            }
            // Order matters to RankInfo: the FetchRankListFlagZeroLambda result goes first and the
            // FetchRankListFlagOneLambda result second.
            rankLiveData.value = RankInfo(first, sec)
        }
    }

    /**
     * 打赏信息
     */
    fun searchReward(word: String, lastId: Long? = null) {
        viewModelScope.launch {
            FetchRewardLambda(lastId, this@SearchViewModel, word)()
        }
    }

    /**
     * 搜索角色
     */
    fun searchRole(word: String, lastKeyToken: String? = null) {
        viewModelScope.launch {
            // The suspend helper runs inside this coroutine, so it is cancelled together with
            // viewModelScope.
            searchRoleSuspend(word, lastKeyToken)
        }
    }

    /**
     * 加载用户信息
     */
    fun userSearch(word: String, lastKeyToken: String? = null) {
        viewModelScope.launch {
            UserSearchCoroutine(word, this@SearchViewModel, lastKeyToken)
        }
    }

    /**
     * 加载建议词
     */
    fun suggestionsSearch(type: String, word: String) {
        // Cancelling the previous job first means rapid typing leaves only the request for the
        // latest word able to publish.
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            // The response is unwrapped the same way as in defaultSearch: body code 0 is success,
            // 607 sends the broadcast and 429 gets the localized text.
            val res: Resource<List<String>> = try {
                val requestBody = SearchSuggestRequest(word, type)
                val response = apiService.suggestionsSearch(requestBody)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // 607: membership expired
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
                    } else {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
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
            // Throws if this job was cancelled while the request was in flight. Without it, a
            // superseded request whose cancellation was caught above as an Error would still post
            // DefaultWordFailed over newer suggestions.
            ensureActive()
            when (res) {
                is Resource.Success -> {
                    if (!res.data.isNullOrEmpty()) {
                        val list = ArrayList<String>()
                        list.addAll(res.data!!)
                        // Uses the same success state type as default words, but passes false as
                        // the second argument, unlike defaultSearch.
                        suggestionLiveData.value = SearchUIState.DefaultWordSuccess(list, false)
                    } else {
                        suggestionLiveData.value = SearchUIState.DefaultWordFailed
                    }
                }

                is Resource.Error -> {
                    suggestionLiveData.value = SearchUIState.DefaultWordFailed
                }
            }
        }
    }

    /**
     * 話題
     */
    fun topicSearch(word: String, lastKeyToken: String = "") {
        viewModelScope.launch {
            // The keyword and the lastKeyToken for the next page are passed straight through; the
            // empty-string default is used for a first request.
            searchTopicSuspend(word, lastKeyToken)
        }
    }

    private companion object {
        private const val TAG = "SearchViewModel"
    }

}
