/*
 * Loads, deletes and imports AI inspiration and story records through ChatHttpService, then
 * publishes the results as UI states. Each public method launches a coroutine in viewModelScope
 * and passes its Retrofit call to requestResource. That function turns the response into
 * Resource.Success or Resource.Error, and the method then posts a matching state. List, detail and
 * import results all go to aiHistoryData, so an observer must branch on the state type. Deletions
 * report on their own two channels, and calls can run concurrently with no ordering between them.
 */
package com.allarel.dawn.aigc.aiedit.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aiedit.http.AiInspirationDetailBean
import com.allarel.dawn.aigc.aiedit.http.AiInspirationResponse
import com.allarel.dawn.aigc.aiedit.http.AiStoryDetailBean
import com.allarel.dawn.aigc.aiedit.http.ChatHttpService
import com.allarel.dawn.aigc.aiedit.http.ImportAiInspirationBean
import com.allarel.dawn.aigc.aichat.http.ImportSaveReq
import com.allarel.dawn.aigc.aiedit.http.ImportStoryBean
import com.allarel.dawn.aigc.aiedit.http.StoryResponse
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Response

class AiHistoryViewModel : BaseNoMVIViewModel() {
    /**
     * Built on first use so that createApiService sees the client returned by getOKHttpClient,
     * which is the long-timeout client.
     */
    private val apiService: ChatHttpService by lazy {
        createApiService(ChatHttpService::class.java)
    }
    /**
     * One channel is shared by the inspiration and story lists, both detail loads and both
     * imports, so whichever response finishes last is the state posted last.
     */
    val aiHistoryData: SingleLiveData<AiHistoryUIState> = SingleLiveData<AiHistoryUIState>()
    val deleteInspireState = SingleLiveData<AiDeleteState>()
    val deleteStoryState = SingleLiveData<AiDeleteState>()
    /**
     * Taken from the shared pool's long-timeout client rather than a default one, and handed to
     * the base class through getOKHttpClient.
     */
    private val chatHttpClient: OkHttpClient =
        OKHttpPool.instance.getLongTimeOkHttpClient()

    override fun getOKHttpClient(): OkHttpClient {
        return chatHttpClient
    }

    // Runs the request and maps the HTTP and API result to a Resource, logging failures.
    private suspend inline fun <T> requestResource(
        call: suspend () -> Response<NewApiResponse<T>>
    ): Resource<*> {
        // The outer catch handles exceptions thrown by call() itself, such as network errors.
        // Those become a plain Error and are not sent to the statistics log.
        return try {
            val response = call()
            // Captured before the inner try so that every logged error, including one from a
            // mapping exception, carries the request URL, or an empty string if there is none.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP 2xx response is not enough on its own; the body's own code must also
                    // be 200. A 200 HTTP status whose body has code 500 still goes to the error
                    // branch.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        // The broadcast is wrapped in its own try so that a failure there cannot
                        // stop the Error from being built and returned.
                        try {
                            // 607: membership expired
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // API code 429 gets a localized message in place of the server text; any
                        // other code keeps body.message, which may be null.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // Keeps the API code (null when the body is missing) alongside the HTTP
                        // status, so callers can tell the two kinds of failure apart.
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For a non-2xx status, 429 again gets the localized text, while any other
                    // status uses the HTTP reason phrase.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation is still returned as an Error but is not logged, so closing a
                // screen mid-request adds no error event.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
    }

    /**
     * On success, the recordId is echoed back in the state so the UI can remove that row. Every
     * path through requestResource yields either Success or Error, which is why the cast in the
     * else branch holds.
     */
    fun deleteInspire(recordId: String) {
        viewModelScope.launch {
            val result =
                requestResource { apiService.deleteInspire(recordId) }
            if (result is Resource.Success<*>) {
                deleteInspireState.postValue(AiDeleteState.AiDeleteSuccess(recordId))
            } else {
                deleteInspireState.postValue(
                    AiDeleteState.AiDeleteFail(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    /**
     * Works the same way as deleteInspire, but posts to deleteStoryState.
     */
    fun deleteStory(id: String) {
        viewModelScope.launch {
            val result =
                requestResource { apiService.deleteStory(id) }
            if (result is Resource.Success<*>) {
                deleteStoryState.postValue(AiDeleteState.AiDeleteSuccess(id))
            } else {
                deleteStoryState.postValue(
                    AiDeleteState.AiDeleteFail(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    /**
     * Pages are zero-based: with totalPages 3, a request for page 2 gives 2 + 1 == 3, so the
     * last-page flag is true.
     */
    fun getAiInspirationRecords(page: Int, pageSize: Int = 10) {
        viewModelScope.launch {
            val result =
                requestResource { apiService.getAiInspirationRecords(page, pageSize) }
            if (result is Resource.Success<*>) {
                val aiInspirationBeans = result.data as AiInspirationResponse?
                val list = aiInspirationBeans?.content
                // An empty or missing list is reported as a successful, final page, so the pager
                // stops instead of showing an error.
                if (!list.isNullOrEmpty()) {
                    aiHistoryData.postValue(
                        AiHistoryUIState.AiInspirationHistorySuccess(
                            list,
                            aiInspirationBeans?.totalPages == page + 1
                        )
                    )
                } else {
                    aiHistoryData.postValue(AiHistoryUIState.AiInspirationHistorySuccess(ArrayList(), true))
                }
            } else {
                aiHistoryData.postValue(
                    AiHistoryUIState.AiInspirationHistoryFailed(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    /**
     * kind is passed to the API first, ahead of page and size. It defaults to 1 and decides which
     * set of story records the server returns.
     */
    fun getStoryRecords(page: Int, size: Int = 10, kind: Int = 1) {
        viewModelScope.launch {
            val result =
                requestResource { apiService.getStoryRecords(kind, page, size) }
            if (result is Resource.Success<*>) {
                // The data is cast to StoryResponse. The last-page check uses the same zero-based
                // rule as the inspiration list.
                val aiInspirationBeans = result.data as StoryResponse?
                val list = aiInspirationBeans?.content
                if (!list.isNullOrEmpty()) {
                    aiHistoryData.postValue(
                        AiHistoryUIState.StoryHistorySuccess(
                            list,
                            aiInspirationBeans?.totalPages == page + 1
                        )
                    )
                } else {
                    aiHistoryData.postValue(AiHistoryUIState.StoryHistorySuccess(ArrayList(), true))
                }
            } else {
                aiHistoryData.postValue(
                    AiHistoryUIState.StoryHistoryFailed(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    fun getInspirationDetail(recordId: String) {
        viewModelScope.launch {
            val result = requestResource { apiService.getInspirationDetail(recordId) }
            if (result is Resource.Success<*>) {
                val data = result.data as AiInspirationDetailBean?
                if (data != null) {
                    aiHistoryData.postValue(AiHistoryUIState.GetInspirationDetailSuccess(data))
                }
            } else {
                aiHistoryData.postValue(
                    AiHistoryUIState.GetInspirationDetailFailed(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    /**
     * Works the same way as getInspirationDetail, including posting nothing when the data is null.
     */
    fun getStoryDetail(articleId: String) {
        viewModelScope.launch {
            val result = requestResource { apiService.getStoryDetail(articleId) }
            if (result is Resource.Success<*>) {
                val data = result.data as AiStoryDetailBean?
                if (data != null) {
                    aiHistoryData.postValue(AiHistoryUIState.GetStoryDetailSuccess(data))
                }
            } else {
                aiHistoryData.postValue(
                    AiHistoryUIState.GetStoryDetailFailed(
                        result as Resource.Error
                    )
                )
            }
        }
    }

    /**
     * Sends the text wrapped in ImportSaveReq. A successful call with no data posts null to
     * aiHistoryData, so observers must handle a null state.
     */
    fun saveImportStory(content: String) {
        viewModelScope.launch {
            val rep = requestResource { apiService.saveImportStory(ImportSaveReq(content)) }
            if (rep is com.allarel.dawn.aigc.base.http.bean.Resource.Success) {
                val data = rep.data as ImportStoryBean?
                aiHistoryData.postValue(
                    if (data != null) AiHistoryUIState.ImportStorySuccess(
                        data
                    ) else null
                )
            } else {
                // The error state uses the fully qualified Resource type, which is the same class
                // as the imported Resource.
                aiHistoryData.postValue(AiHistoryUIState.ImportStoryFailed(rep as com.allarel.dawn.aigc.base.http.bean.Resource.Error))
            }
        }
    }

    /**
     * Mirrors saveImportStory but uses the inspiration endpoint and states. It also posts null
     * when the server returns no data.
     */
    fun saveInspiration(content: String) {
        viewModelScope.launch {
            val rep = requestResource { apiService.saveImportInspiration(ImportSaveReq(content)) }
            if (rep is com.allarel.dawn.aigc.base.http.bean.Resource.Success) {
                val data = rep.data as ImportAiInspirationBean?
                aiHistoryData.postValue(
                    if (data != null) AiHistoryUIState.ImportInspirationSuccess(
                        data
                    ) else null
                )
            } else {
                aiHistoryData.postValue(AiHistoryUIState.ImportAiInspirationFailed(rep as com.allarel.dawn.aigc.base.http.bean.Resource.Error))
            }
        }
    }
}
