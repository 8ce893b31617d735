/*
 * Fetches data for one NPC through a lazily created HTTP service and hands the results to
 * observers. The data covers the intimacy list, optional MGM entrance info, the home-page record
 * and the NPC detail. Every call goes through doRequest, which turns a Retrofit Response wrapping
 * NewApiResponse into Resource.Success or Resource.Error and reports failures to statistics. Each
 * public method starts its own coroutine in viewModelScope and publishes through single-shot live
 * data or a shared flow. getIntimacyPop cancels its previous job, so only the latest request can
 * emit.
 */
package com.allarel.dawn.aigc.scene.square.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.role.IntiListReq
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmEntranceReq
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.scene.square.entity.IntimacyRet
import com.allarel.dawn.aigc.scene.square.entity.NpcDetailState
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.http.NpcReadBody
import com.allarel.dawn.aigc.scene.square.state.IntimacyState
import com.allarel.dawn.aigc.scene.square.state.QueryHomePageNpsState
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.Response
import java.util.concurrent.CancellationException

class QueryHomePageNpsViewModel : BaseNoMVIViewModel() {

    /**
     * Holds the last getIntimacyPop coroutine so that a new call can cancel the one still in
     * flight.
     */
    private var intimacyJob: Job? = null
    /**
     * Public so callers can cancel the record query; each queryDialogueListRequest call replaces
     * it without cancelling the previous job.
     */
    var queryJob: Job? = null
    private val apiService by lazy {
        createApiService(HttpService::class.java)
    }
    private val chatService: ConversationService by KoinJavaComponent.inject(ConversationService::class.java)
    val liveData = SingleLiveEvent<QueryHomePageNpsState>()
    val detailLiveData = SingleLiveEvent<NpcDetailState>()
    val intimacyState = SingleLiveData<IntimacyState>()
    /**
     * Created with no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted with no collectors is dropped.
     */
    val intiState = MutableSharedFlow<IntimacyRet>()

    // Runs a request and maps the HTTP / API outcome to a Resource, reporting failures
    private suspend inline fun <T> doRequest(request: suspend () -> Response<NewApiResponse<T>>): Resource<T> {
        // This outer try catches exceptions thrown by request() itself, such as network failures;
        // these return an Error without a statistics event.
        return try {
            val response = request()
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // An HTTP 429 gets a localized message instead of the server's reason phrase.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both an HTTP 2xx and a body code of 200; for example, HTTP 200
                // with body code 500 falls through to the error path below.
                if (body != null && body.code == 200) {
                    return Resource.Success(body.result)
                }
                val code = body?.code
                // A failing broadcast is only printed, so it cannot replace the API error returned
                // below.
                try {
                    // 607: membership expired
                    if (code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // The same localized 429 message is applied when the business code, rather than
                // the HTTP status, is 429.
                val message = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                // The business code comes first and the HTTP status third; with a null body, the
                // business code and message are null.
                val error = Resource.Error(body?.code, message, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation is still returned as an Error but is not counted as an HTTP
                // failure.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
    }

    fun doIntimacyClick(npcId: String) {
        // An empty id skips the request and posts no state at all.
        if (npcId.isEmpty()) return

        viewModelScope.launch {
            val intimacyRetIntime = doRequest { apiService.intimacyList(IntiListReq(npcId)) }
            val intimacyRet: IntiListResp? = if (intimacyRetIntime is Resource.Success) {
                intimacyRetIntime.data
            } else {
                null
            }
            val success = intimacyRetIntime is Resource.Success
            var mgmInfo: MgmInfo? = null
            var mgmSuccess = true
            // MGM info is requested only after the intimacy list succeeds and MGM is active.
            // Otherwise mgmSuccess stays true, so an inactive MGM still allows success with a null
            // mgmInfo.
            if (success && PublishConfigManager.isMgmActive(false)) {
                val mgmInfoRet = doRequest { apiService.getMgmInfo(MgmEntranceReq(npcId)) }
                mgmInfo = if (mgmInfoRet is Resource.Success) {
                    mgmInfoRet.data
                } else {
                    null
                }
                mgmSuccess = mgmInfoRet is Resource.Success
            }
            // Example: intimacy succeeds, MGM is active but its request fails, so IntimacyFailed
            // is posted even though the intimacy data arrived.
            if (success && mgmSuccess && intimacyRet != null) {
                intimacyState.postValue(
                    IntimacyState.IntimacySuccess(
                        intimacyRet!!,
                        mgmInfo,
                    )
                )
            } else {
                // A fresh Error is posted, so the code and message of the failed request do not
                // reach observers.
                intimacyState.postValue(IntimacyState.IntimacyFailed(Resource.Error()))
            }
        }
    }

    fun getIntimacyPop(npcId: String) {
        // Does nothing, without logging, when intimacy is unavailable or no user is logged in.
        if (chatService.intiAble() && AccountManager.isLogined()) {
            Logger.i("QueryHomePageNpsViewMod", "getIntimacyPop: npcId=$npcId")

            intimacyJob?.cancel()
            intimacyJob = viewModelScope.launch {
                val ret = doRequest { apiService.intimacyList(IntiListReq(npcId)) }
                Logger.i("QueryHomePageNpsViewMod", "getIntimacyPop: ret=$ret")
                if (ret is Resource.Success) {
                    // Errors and null data emit nothing; the result is only logged.
                    ret.data?.also {
                        intiState.emit(IntimacyRet(npcId, it))
                    }
                }
            }
        }
    }

    fun queryDialogueListRequest(npcId: String, read: Boolean) {
        // Runs on the IO dispatcher, which is why results are delivered with postValue.
        queryJob = viewModelScope.launch(Dispatchers.IO) {
            val res = doRequest {
                // The read flag is sent as 2 when read and as 1 otherwise.
                apiService.queryHomePageNps(
                    NpcReadBody(
                        npcId,
                        if (read) 2 else 1,
                    )
                )
            }
            if (res is Resource.Success) {
                // A success with null data posts no state.
                res.data?.also {
                    liveData.postValue(QueryHomePageNpsState.RecordSuccess(it))
                }
            } else if (res is Resource.Error) {
                // A cancelled query, for example through queryJob, is not reported to observers as
                // a failure.
                if (res.throwable !is CancellationException) {
                    liveData.postValue(QueryHomePageNpsState.RecordFailed(res))
                }
            }
        }
    }

    fun queryNpcDetail(npcId: String) {
        viewModelScope.launch {
            val result = doRequest { apiService.queryNpcDetail(QueryNpcDetail(npcId)) }
            if (result is Resource.Success) {
                // viewModelScope runs on the main thread by default, so the value is set directly;
                // any result that is not Success is cast to Error below.
                detailLiveData.value = NpcDetailState.Succeed(result.data)
            } else {
                detailLiveData.value = NpcDetailState.Failed(result as Resource.Error)
            }
        }
    }
}
