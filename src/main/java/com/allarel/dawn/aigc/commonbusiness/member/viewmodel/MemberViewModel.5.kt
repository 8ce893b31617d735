package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CancellationException

class MemberViewModel : BaseNoMVIViewModel(){
    companion object {
        private const val TAG = "MemberViewModel"
        private const val INTENT_MEMBER_OVER_TIME = "intent.member.over.time"
        private const val ERROR_CODE_TOKEN_EXPIRED = 607
    }

    private var apiService: IMemberService = buildApiService()

    /**
     * There is no replay buffer, so a value emitted while nothing is collecting is dropped.
     */
    private val userMemberFlow = MutableSharedFlow<CurrUserMemberState>()

    /**
     * This runs in viewModelScope on its default dispatcher, so it is cancelled when the ViewModel
     * is cleared. Callers await the Deferred, which holds a Success or an Error and never throws a
     * request error.
     */
    fun getResourcePrice(): Deferred<LiveState<List<ResourcePriceResp>>> {
        return viewModelScope.async {
            val resource: Resource<*> = try {
                val response = getApiService().getResourcePrice()
                // A null URL is reported as an empty string in the error events below.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 gets the localized rate-limit text instead of the raw status
                        // message; a 429 in the body code is mapped the same way further down.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // This endpoint counts only a body code of 0 as success and reads the
                        // payload from data; any other code, or a missing body, becomes an error.
                        if (body?.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // The broadcast is wrapped on its own so that a failure to send it
                            // cannot replace the business error built below.
                            try {
                                // 分发会员过期全局事件
                                if (body?.code == ERROR_CODE_TOKEN_EXPIRED) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent(INTENT_MEMBER_OVER_TIME))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Any body code other than 429 uses the server's own message, which
                            // may be null.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // Cancellation is still returned as an error, but it is not reported to
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // This catches failures from building or running the request itself. No URL is
                // known at this point, so nothing is reported to statistics.
                Resource.Error(throwable = e)
            }

            when (resource) {
                is Resource.Success<*> -> {
                    // A null payload becomes an empty list, and the caller always gets a fresh
                    // copy.
                    LiveState.Success((resource.data as List<ResourcePriceResp>?)?.toList().orEmpty())
                }

                is Resource.Error -> {
                    LiveState.Error(resource)
                }
            }
        }
    }

    fun getSupList(type: String?): Deferred<LiveState<List<SpuGood>>> {
        Logger.d("MemberViewModel", "getCoinRightTypes ")
        // This runs on Dispatchers.IO, unlike getResourcePrice.
        return viewModelScope.async(Dispatchers.IO) {
            val resource: Resource<*> = try {
                val response = getApiService().getSpuGoods(SpuFindRequest(type))
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Unlike the resource price call, this endpoint counts only a body code of
                        // 200 as success and reads the payload from result.
                        if (body?.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 分发会员过期全局事件
                                if (body?.code == ERROR_CODE_TOKEN_EXPIRED) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent(INTENT_MEMBER_OVER_TIME))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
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

            when (resource) {
                is Resource.Success<*> -> {
                    // The list is copied so the returned list does not share the parsed payload. A
                    // null payload gives an empty list.
                    val walletGoodsList = mutableListOf<SpuGood>()
                    (resource.data as List<SpuGood>?)?.let {
                        walletGoodsList.addAll(it)
                    }
                    Logger.d("MemberViewModel", "getSupList walletGoodsList = $walletGoodsList")
                    LiveState.Success(walletGoodsList.toList())
                }

                is Resource.Error -> {
                    Logger.d("MemberViewModel", "getSupList failed error = $resource")
                    LiveState.Error(resource)
                }

                else -> LiveState.Error<List<SpuGood>>(Resource.Error())
            }
        }
    }

    /**
     * This hands out the mutable flow itself, so any holder can both emit and collect.
     */
    fun getUserMemberFlow(): MutableSharedFlow<CurrUserMemberState> {
        return userMemberFlow
    }
}
