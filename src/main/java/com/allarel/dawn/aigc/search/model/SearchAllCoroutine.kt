/*
 * Sends one combined search for a query and page token, flattens the reply into a list of
 * ComplexData entries and sets the resulting SearchState on complexLiveData. invoke calls fetch,
 * which maps the HTTP response to Resource.Success when the body code is 0 and to Resource.Error
 * otherwise, logging errors with the request URL. On success, the npc, topic and hot-author
 * sections each add at most one entry, and every media item adds its own, in that order. An empty
 * page token marks a first-page search and a non-empty one a load-more, and that flag goes into
 * every published state.
 */
package com.allarel.dawn.aigc.search.model

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.search.bean.ComplexResp
import com.allarel.dawn.aigc.search.bean.SearchComplexRequest
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_MEDIA
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_NPC
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_TOPIC
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_USER
import com.allarel.dawn.aigc.search.state.ComplexData
import com.allarel.dawn.aigc.search.state.SearchState

import java.util.concurrent.CancellationException

/**
 * Runs a combined search for one page and publishes a flat list of mixed entries to
 * complexLiveData.
 */
class SearchAllCoroutine(
    private val query: String,
    private val pageToken: String,
    private val viewModel: SearchViewModel
) {

    suspend operator fun invoke() {
        // Example: a pageToken of "" gives false and "p2" gives true.
        val isMore = pageToken.isNotEmpty()
        val searchState:SearchState
        when (val result = fetch()) {
            is Resource.Success<*> -> {
                val data = result.data as ComplexResp?
                if (data == null || data.nextPageToken == null) {
                    searchState = SearchState.Empty(pageToken, isMore)
                } else {
                    val nextPageToken = data.nextPageToken
                    // Example: an npc, a null topic, a hot-author list and three media give five
                    // entries: npc, user, then the three media, each carrying the same next token.
                    val dataList = ArrayList<ComplexData>()
                    //npc
                    data.npcInfo?.let {
                        dataList.add(
                            ComplexData(
                                COMPLEX_TYPE_NPC,
                                nextPageToken,
                                npc = it
                            )
                        )
                    }
                    //topic
                    data.topicInfo?.let {
                        dataList.add(
                            ComplexData(
                                COMPLEX_TYPE_TOPIC,
                                nextPageToken,
                                topic = it
                            )
                        )
                    }
                    //hotAuthor
                    data.hotAuthInfo?.let {
                        // The whole author list becomes a single user entry, whereas media are
                        // split into one entry per item.
                        dataList.add(
                            ComplexData(
                                COMPLEX_TYPE_USER,
                                nextPageToken,
                                users = it
                            )
                        )
                    }
                    //gif list
                    data.mediaInfo?.takeIf { it.isNotEmpty() }?.let { gifList ->
                        dataList.addAll(gifList.map {
                            // One entry per media item, kept in the order the server returned
                            // them.
                            ComplexData(
                                COMPLEX_TYPE_MEDIA,
                                nextPageToken,
                                media = it
                            )
                        })
                    }
                    // Empty is chosen only when every section was null and the media list was null
                    // or empty.
                    searchState = if (dataList.isEmpty()) {
                        SearchState.Empty(pageToken, isMore)
                    } else {
                        SearchState.Success(
                            dataList,
                            nextPageToken,
                            dataList.isNotEmpty(),
                            isMore
                        )
                    }
                }
            }

            else -> searchState =  SearchState.Error((result as Resource.Error), isMore)
        }
        // One state is published per call, on every path including errors.
        viewModel.complexLiveData.value = searchState
    }

    /**
     * Never throws, except that coroutine cancellation is rethrown. Any other failure while making
     * the request becomes an unlogged Resource.Error, since
     * no URL exists yet. Failures after a response arrives are logged with the request URL.
     */
    private suspend fun fetch(): Resource<*>  = try {
        // The request carries only the word and the page token, with no search type.
        val response = viewModel.apiService.searchAll(
            SearchComplexRequest(
                word = query,
                lastKeyToken = pageToken
            )
        )
        // If the raw response or its request is absent, this is null and the logged URL becomes
        // "".
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (response.isSuccessful) {
                val body = response.body()
                // A null body fails this test and becomes an Error with null code and message,
                // which is still logged.
                if (body?.code == 0) {
                    Resource.Success(body.data)
                } else {
                    // Code 607 fires the member broadcast in addition to returning the Error. A
                    // failed send is printed and ignored.
                    if (body?.code == 607) {
                        try {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                    // The body code becomes the error code and the HTTP status is passed alongside
                    // it. A body code of 429 swaps the server message for the localized one.
                    Resource.Error(
                        body?.code,
                        if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.msg,
                        response.code()
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                }
            } else {
                // HTTP 429 carries only the status and the localized text. Other statuses carry
                // the HTTP code and message, with no body code.
                if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(R.string.Network_Response_Error_429)
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                } else {
                    Resource.Error(
                        null,
                        null,
                        response.code(),
                        response.message()
                    ).also {
                        StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                    }
                }
            }
        } catch (e: Throwable) {
            // A throw while reading the body or building the Error lands here. Cancellation at
            // this point is wrapped rather than rethrown, and it is kept out of the log.
            Resource.Error(exception = e).also {
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                }
            }
        }
    } catch (e: Throwable) {
        // Only cancellation thrown by the request call itself escapes. It propagates, so invoke
        // stops before publishing any state.
        if (e is CancellationException) throw e
        Resource.Error(exception = e)
    }
}
