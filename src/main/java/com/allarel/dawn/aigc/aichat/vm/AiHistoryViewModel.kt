/*
 * Loads, deletes and exports AI inspiration and story history records through AiEditService and
 * publishes each outcome as a UI state for the screen to observe. Each public method launches a
 * coroutine in viewModelScope and calls one endpoint through requestApi, which reduces the
 * Retrofit response to Resource.Success or Resource.Error. It then posts a matching state. List,
 * detail and import results all share aiHistoryData, so observers tell them apart by state type,
 * while the two delete flows each post to their own LiveData.
 */
package com.allarel.dawn.aigc.aichat.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.http.AiEditService
import com.allarel.dawn.aigc.aichat.http.ImportSaveReq
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Response
import java.util.concurrent.CancellationException

class AiHistoryViewModel : BaseNoMVIViewModel() {
    /**
     * Built lazily, so the service is created on the first request rather than when the view model
     * is constructed.
     */
    private val apiService by lazy { createApiService(AiEditService::class.java) }

    /**
     * Carries list, detail and import results alike; an observer must branch on the
     * AiHistoryUIState subtype.
     */
    val aiHistoryData = SingleLiveData<AiHistoryUIState>()
    val deleteInspireState = SingleLiveData<AiDeleteState>()
    val deleteStoryState = SingleLiveData<AiDeleteState>()

    /**
     * 调用接口并将响应转换为 Resource，失败时上报错误
     */
    private suspend fun <T> requestApi(call: suspend AiEditService.() -> Response<NewApiResponse<T>>): Resource<T> {
        // The outer try covers the call itself, such as network exceptions, while the inner try
        // covers turning the response into a Resource.
        return try {
            val response = apiService.call()
            // May be null when the raw response has no request URL; errors are then logged with an
            // empty URL.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP 2xx status and a body code of 200; a null body
                    // falls through to the error branch with a null code.
                    if (body?.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        val code = body?.code
                        try {
                            // 会员过期时通知界面
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Only body code 429 gets the localized message; every other code keeps
                        // the server's message, which may be null.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // Keeps the body code, the message and the HTTP status, so a 200 response
                        // carrying body code 500 is still distinguishable from a transport
                        // failure.
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For non-2xx responses the HTTP status becomes the error code, and there is
                    // no body code to read.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellation, for example when the view model is cleared, is returned as an
                // error but not reported to statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by the call itself are returned without being reported to
            // statistics.
            Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * On success the recordId is posted back so the observer knows which item to remove.
     */
    fun deleteInspire(recordId:String){
        viewModelScope.launch {
            val result = requestApi { deleteInspire(recordId) }
            when(result){
                is Resource.Success -> deleteInspireState.postValue(AiDeleteState.AiDeleteSuccess(recordId))
                is Resource.Error -> deleteInspireState.postValue(AiDeleteState.AiDeleteFail(result))
            }
        }
    }

    fun deleteStory(id:String){
        viewModelScope.launch {
            val result = requestApi { deleteStory(id) }
            when(result){
                is Resource.Success -> deleteStoryState.postValue(AiDeleteState.AiDeleteSuccess(id))
                is Resource.Error -> deleteStoryState.postValue(AiDeleteState.AiDeleteFail(result))
            }
        }
    }

    /**
     * 获取灵感历史记录
     */
    fun getAiInspirationRecords(page: Int, size: Int = 10){
        viewModelScope.launch {
            val result = requestApi { getAiInspirationRecords(page, size) }
            when(result){
                is Resource.Success -> {
                    val list = result.data?.content
                    if(list!=null&&list.isNotEmpty()){
                        // The last-page flag is true when totalPages equals page + 1, so pages
                        // count from zero; for example, totalPages 3 and page 2 gives true. A null
                        // or empty list is posted as an empty list marked as the last page.
                        aiHistoryData.postValue(AiHistoryUIState.AiInspirationHistorySuccess(list,result.data?.totalPages == page + 1))
                    }else{
                        aiHistoryData.postValue(AiHistoryUIState.AiInspirationHistorySuccess(arrayListOf(),true))
                    }
                }
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.AiInspirationHistoryFailed(result))
            }
        }
    }

    /**
     * 获取灵感历史记录详情
     */
    fun getInspirationDetail(recordId: String){
        viewModelScope.launch {
            val result = requestApi { getInspirationDetail(recordId) }
            when(result){
                is Resource.Success -> {
                    // If the call succeeds but data is null, nothing is posted and the observer
                    // gets no callback.
                    result.data?.let {
                        aiHistoryData.postValue(AiHistoryUIState.GetInspirationDetailSuccess(it))
                    }
                }
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.GetInspirationDetailFailed(result))
            }
        }
    }

    /**
     * Returns the long-timeout client from the shared OKHttpPool for this view model's requests.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * 获取故事历史记录详情
     */
    fun getStoryDetail(articleId: String){
        viewModelScope.launch {
            val result = requestApi { getStoryDetail(articleId) }
            when(result){
                is Resource.Success -> {
                    result.data?.let {
                        aiHistoryData.postValue(AiHistoryUIState.GetStoryDetailSuccess(it))
                    }
                }
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.GetStoryDetailFailed(result))
            }
        }
    }

    /**
     * 获取故事历史记录列表
     */
    fun getStoryRecords(page: Int, size: Int = 10, index: Int = 1){
        viewModelScope.launch {
            // index is passed before page and size and defaults to 1; the paging and last-page
            // rules are the same as in getAiInspirationRecords.
            val result = requestApi { getStoryRecords(index, page, size) }
            when(result){
                is Resource.Success -> {
                    val list = result.data?.content
                    if(list!=null&&list.isNotEmpty()){
                        aiHistoryData.postValue(AiHistoryUIState.StoryHistorySuccess(list,result.data?.totalPages == page + 1))
                    }else{
                        aiHistoryData.postValue(AiHistoryUIState.StoryHistorySuccess(arrayListOf(),true))
                    }
                }
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.StoryHistoryFailed(result))
            }
        }
    }

    /**
     * 导出智能创作故事
     */
    fun saveImportStory(content: String){
        viewModelScope.launch {
            // The content string is wrapped in ImportSaveReq; the success state carries no data
            // from the response.
            val result = requestApi { saveImportStory(ImportSaveReq(content)) }
            when(result){
                is Resource.Success -> aiHistoryData.postValue(AiHistoryUIState.ImportStorySuccess())
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.ImportStoryFailed(result))
            }
        }
    }

    /**
     * 导出智能创作灵感
     */
    fun saveInspiration(content: String){
        viewModelScope.launch {
            // Mirrors saveImportStory but uses the inspiration endpoint and its own success and
            // failure states.
            val result = requestApi { saveImportInspiration(ImportSaveReq(content)) }
            when(result){
                is Resource.Success -> aiHistoryData.postValue(AiHistoryUIState.ImportInspirationSuccess())
                is Resource.Error -> aiHistoryData.postValue(AiHistoryUIState.ImportAiInspirationFailed(result))
            }
        }
    }
}
