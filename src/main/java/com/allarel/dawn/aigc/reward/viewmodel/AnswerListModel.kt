/*
 * ViewModel that runs the reward answer requests (delete, offer query, manual offer, header,
 * answer list, publish) and publishes each outcome for the UI. Every request goes through
 * safeApiCall, which turns a Retrofit response or exception into a Resource.Success or
 * Resource.Error and logs most failures. Each method then posts a state object to its own
 * SingleLiveData. Delete and publish also emit on MutableSharedFlows, and delete additionally
 * emits on AnswerManager.deleteFlow. Only deleteReward runs on viewModelScope's default
 * dispatcher; the rest switch to Dispatchers.IO, which is why results go out through postValue.
 */
package com.allarel.dawn.aigc.reward.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.recyclerview.CommonAdapterBean
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.reward.AnswerHeaderBean
import com.allarel.dawn.aigc.reward.FooterBean
import com.allarel.dawn.aigc.reward.ManualAnswerBean
import com.allarel.dawn.aigc.reward.ReedAnswerBean
import com.allarel.dawn.aigc.reward.RewardDelReq
import com.allarel.dawn.aigc.reward.RewardQueryReq
import com.allarel.dawn.aigc.reward.http.api.HttpService
import com.allarel.dawn.aigc.reward.http.state.AnswerHeaderState
import com.allarel.dawn.aigc.reward.http.state.DeRewardState
import com.allarel.dawn.aigc.reward.http.state.ManualRewardState
import com.allarel.dawn.aigc.reward.http.state.QueryAnswerState
import com.allarel.dawn.aigc.reward.http.state.WriteAnswerState
import com.allarel.dawn.aigc.reward.manager.AnswerManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class AnswerListModel: BaseNoMVIViewModel(){

    /**
     * Created on first use by whichever request runs first, then shared by all the request
     * methods.
     */
    private val apiService by lazy { createApiService(HttpService::class.java) }
    val liveData: SingleLiveData<ListUiState<CommonAdapterBean>> = SingleLiveData()

    val headerliveData: SingleLiveData<AnswerHeaderState> = SingleLiveData()
    val deliveData: SingleLiveData<DeRewardState> = SingleLiveData()
    /**
     * With no replay and no extra buffer, emit suspends until current collectors take the value,
     * and a value emitted with no collector is dropped.
     */
    val deleteFlow = MutableSharedFlow<DeRewardState>()

    val writeliveData: SingleLiveData<WriteAnswerState> = SingleLiveData()
    val writeFlow = MutableSharedFlow<WriteAnswerState>()

    //手动上传报价
    val manualliveData: SingleLiveData<ManualRewardState> = SingleLiveData()

    //查询报价
    val queryliveData: SingleLiveData<QueryAnswerState> = SingleLiveData()

    //请求接口并转换为Resource，失败时上报错误
    private inline fun <T> safeApiCall(call: () -> Response<ApiResponse<T>>): Resource<T> {
        // The outer catch covers call() itself throwing; no URL is known yet, so that error is
        // returned without being logged.
        return try {
            val response = call()
            // May be null when the raw request has no URL; the log calls then pass an empty
            // string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // An HTTP 429 gets a localized message; any other non-2xx status keeps the
                    // status code and status message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both a 2xx status and a body code of 0. The data may still be
                // null, and every caller then returns without posting anything.
                if (body != null && body.code == 0) {
                    return Resource.Success(body.data)
                }
                try {
                    //会员过期
                    if (body?.code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // A body code of 429 reuses the localized 429 text; other codes keep the server's
                // msg, and a null body gives a null code and message.
                val msg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.msg
                }
                // For example, HTTP 200 with body code 5 and msg "x" gives Error(5, "x", 200),
                // which is logged and returned.
                val error = Resource.Error(body?.code, msg, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Coroutine cancellation throws this exception type, so a cancelled request still
                // returns an error but is not logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }
    }

    //删除悬赏
    fun deleteReward(rewardId: String) {
        // Unlike the other requests, this one is launched without Dispatchers.IO.
        viewModelScope.launch {
            val result = safeApiCall {
                apiService.deleteReward(RewardDelReq(rewardId))
            }
            if (result is Resource.Success){
                // A null id from the server ends the coroutine, so nothing is posted or emitted.
                val orderid = result.data ?: return@launch
                deliveData.postValue(DeRewardState.DeSuccess(orderid))
                // The local flow carries the requested rewardId, while the LiveData and
                // AnswerManager.deleteFlow carry the id returned by the server. Each emit can
                // suspend while its collectors take the value.
                deleteFlow.emit(DeRewardState.DeSuccess(rewardId))
                AnswerManager.deleteFlow.emit(DeRewardState.DeSuccess(orderid))
            }else if(result is Resource.Error){
                deliveData.postValue(DeRewardState.DeFailed(result))
                deleteFlow.emit(DeRewardState.DeFailed(result))
                AnswerManager.deleteFlow.emit(DeRewardState.DeFailed(result))
            }
        }
    }

    //查询报价
    fun getOffer(req: RewardQueryReq){
        viewModelScope.launch(Dispatchers.IO) {
            val result = safeApiCall {
                // Only the id of the request object is sent.
                apiService.getOffer(req.id)
            }
            when(result){
                is Resource.Success -> {
                    val data = result.data ?: return@launch
                    queryliveData.postValue(QueryAnswerState.RecordSuccess(data))
                }
                is Resource.Error -> {
                    queryliveData.postValue(QueryAnswerState.RecordFailed(result))
                }
            }
        }
    }

    //提交报价（手动上传）
    fun manualReward(req: ManualAnswerBean){
        viewModelScope.launch(Dispatchers.IO) {
            val result = safeApiCall {
                apiService.manualReward(req)
            }
            when(result){
                is Resource.Success -> {
                    val data = result.data ?: return@launch
                    manualliveData.postValue(ManualRewardState.ManualSuccess(data))
                }
                is Resource.Error -> {
                    manualliveData.postValue(ManualRewardState.ManualFailed(result))
                }
            }
        }
    }

    //Header
    fun rewardHeader(id: Long){
        viewModelScope.launch(Dispatchers.IO) {
            val result = AnswerListModel@safeApiCall {
                apiService.rewardHeader(id)
            }
            when(result){
                is Resource.Success -> {
                    val data = result.data ?: return@launch
                    headerliveData.postValue(AnswerHeaderState.RecordSuccess(data))
                }
                is Resource.Error -> {
                    headerliveData.postValue(AnswerHeaderState.RecordFailed(result))
                }
            }
        }
    }


    //数据源
    fun rewardList(rewardId: Long, entranceOfferID: Long, orderMode: String, fromSort: Long, answerHeaderBean: AnswerHeaderBean?, isList: Boolean){
        // Builds one page of list items: the header (first page only), then the answers, then a
        // footer once the server reports the end.
        viewModelScope.launch(Dispatchers.IO) {
            val result = AnswerListModel@safeApiCall {
                apiService.rewardList(rewardId, entranceOfferID, orderMode, fromSort)
            }
            if(result is Resource.Success){
                // A null payload posts nothing, so the UI gets neither success nor failure.
                result.data?.let { temp ->
                    //转换为列表项
                    val answerItems = temp.data.let { data ->
                            val wordBaseList = arrayListOf<CommonAdapterBean>()
                            if (!data.isNullOrEmpty()){
                                data.forEachIndexed { index, bean ->
                                    if (result.data?.end == true && index == data.size - 1) {
                                        bean.isBottom = true
                                    }
                                    wordBaseList.add(CommonAdapterBean(bean))
                                }
                            }
                            wordBaseList
                        }

                    val list = ArrayList<CommonAdapterBean>()
                    // fromSort 0 means the first page, so the header is only added there and only
                    // when a header bean is passed.
                    if (fromSort == 0L && answerHeaderBean != null) {
                        //头部bean
                        list.add(0, CommonAdapterBean(answerHeaderBean))
                    }

                    // The returned sort becomes the cursor for the next page and falls back to
                    // fromSort when it is null.
                    val sort = result.data?.sort

                    list.addAll(answerItems)
                    val end = result.data?.end
                    val endItem = result.data?.end
                    //列表模式且已加载到底时添加底部
                    if (isList && end == true) {
                        //Footerbean
                        list.add(CommonAdapterBean(FooterBean(size = answerItems.size)))
                    }
                    // A missing end flag is treated as more pages remaining.
                    liveData.postValue(ListUiState.ListDataSuccess(list, end?:false, sort?:fromSort))
                }
            }else if (result is Resource.Error) {
                liveData.postValue(ListUiState.ListDataFail(result))
            }
        }
    }

    //写回答
    fun writeAnswer(reed: ReedAnswerBean){
        // Posts the result to writeliveData, then emits the same state on writeFlow.
        viewModelScope.launch(Dispatchers.IO) {
            val result = safeApiCall {
                apiService.publishReward(reed)
            }
            when(result){
                is Resource.Success -> {
                    val data = result.data ?: return@launch
                    writeliveData.postValue(WriteAnswerState.RecordSuccess(data))
                    writeFlow.emit(WriteAnswerState.RecordSuccess(data))
                }
                is Resource.Error -> {
                    writeliveData.postValue(WriteAnswerState.RecordFailed(result))
                    writeFlow.emit(WriteAnswerState.RecordFailed(result))
                }
            }
        }
    }

}
