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
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.FeatureGoodRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.state.FeatureFindGoodsState
import com.allarel.dawn.aigc.commonbusiness.member.state.FeatureGoodsState
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Each request method follows the same pattern: HTTP failure, then a body-level code check, then
 * thrown errors, all turned into a Resource before any state is built.
 */
class MemberViewModel : BaseNoMVIViewModel() {
    companion object {
        const val TAG = "MemberViewModel"

        /**
         * Sent as the limit for every getFeatureGoods page.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * Set only by getCurrUserResource, on a success whose data is non-null, and assigned from an
     * IO-dispatcher coroutine.
     */
    var currMemberBean: MemberBean? = null
    private var apiService: IMemberService = buildApiService()

    /**
     * No replay is configured, so anything emitted while no collector is subscribed is dropped;
     * collectors must subscribe before calling getFeatureGoods.
     */
    val featureGoodsFlow = MutableSharedFlow<FeatureGoodsState>()

    val featureGoodFindFlow = MutableSharedFlow<FeatureFindGoodsState>()


    var curHost = ""



    /**
     * Never throws; every failure comes back as LiveState.Error, and a success with null data
     * yields an empty list.
     */
    fun getCommonQuestion(type: String): Deferred<LiveState<List<FqaVo>>> = viewModelScope.async(Dispatchers.IO) {
        val resource = try {
            val response = getApiService().getCommonQuestion(type)
            // Read before the inner try so every error logged below can carry the request URL; a
            // null URL is logged as "".
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    // HTTP 429 gets the localized rate-limit text in place of the server's status
                    // message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val responseBody = response.body()
                    // A successful HTTP response can still fail: only a non-null body whose code
                    // is 0 counts as success.
                    if (responseBody != null && responseBody.code == 0) {
                        Resource.Success(responseBody.data)
                    } else {
                        val code = responseBody?.code
                        // Code 607 tells the app that the membership is over
                        try {
                            // The broadcast is extra to the error path; a failure to send it is
                            // swallowed so the Resource.Error below is still returned.
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        val errorMsg = if (responseBody?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            responseBody?.msg
                        }
                        val error = Resource.Error(responseBody?.code, errorMsg, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellation is still mapped to an error result but is kept out of the HTTP
                // error statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }
        when (resource) {
            is Resource.Success -> {
                val walletGoodsList = mutableListOf<FqaVo>()
                resource.data?.let { goodsList ->
                    walletGoodsList.addAll(goodsList)
                }
                Logger.d(TAG, "getWalletGoods() walletGoodsList = $walletGoodsList")
                LiveState.Success(walletGoodsList.toList())
            }

            is Resource.Error -> {
                Logger.d(TAG, "getCommonQuestion() failed error = $resource")
                LiveState.Error(resource)
            }

            else -> {
                LiveState.Error(Resource.Error())
            }
        }
    }

    /**
     * isFromRightPage is not used for the request; it is only passed through into the success
     * state.
     */
    fun getCurrUserResource(isFromRightPage: Boolean): Deferred<CurrUserMemberState> {
        Logger.d(TAG, "getCurrUserResource()")
        return viewModelScope.async(Dispatchers.IO) {
            val resource = try {
                val response = getApiService().getCurrUserMember()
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
                        val responseBody = response.body()
                        if (responseBody != null && responseBody.code == 0) {
                            Resource.Success(responseBody.data)
                        } else {
                            val errorMsg = if (responseBody?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                responseBody?.msg
                            }
                            val error = Resource.Error(responseBody?.code, errorMsg, response.code())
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
            when (resource) {
                is Resource.Success -> {
                    val userMember = resource.data
                    // A successful response without data is reported as a generic error and leaves
                    // currMemberBean unchanged.
                    if (userMember != null) {
                        currMemberBean = userMember
                        CurrUserMemberState.Success(userMember, isFromRightPage)
                    } else {
                        CurrUserMemberState.Error(Resource.Error())
                    }
                }

                is Resource.Error -> {
                    Logger.d(TAG, "getCurrUserResource() failed error = $resource")
                    CurrUserMemberState.Error(resource)
                }

                else -> {
                    CurrUserMemberState.Error(Resource.Error())
                }
            }
        }
    }

    fun getFeatureGoods(page: Int) {
        Logger.d(TAG, "getFeatureGoods()")
        viewModelScope.launch {
            val resource = try {
                val requestBody =
                    FeatureGoodRequestBody(
                        limit = PAGE_SIZE,
                        page = page
                    )
                val response = getApiService().getFeatureGoods(requestBody)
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
                        val responseBody = response.body()
                        // This endpoint marks success with code 200 and reads result and message,
                        // unlike the other calls here, which use code 0, data and msg.
                        if (responseBody != null && responseBody.code == 200) {
                            Resource.Success(responseBody.result)
                        } else {
                            val code = responseBody?.code
                            // Code 607 tells the app that the membership is over
                            try {
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (responseBody?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                responseBody?.message
                            }
                            val error = Resource.Error(responseBody?.code, errorMsg, response.code())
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
            when (resource) {
                is Resource.Success -> {
                    // A success with null result emits nothing, so collectors get neither a
                    // success nor an error state.
                    resource.data?.let {
                        featureGoodsFlow.emit(
                            FeatureGoodsState.Success(it)
                        )
                    }
                }

                is Resource.Error -> {
                    Logger.d(TAG, "getFeatureGoods() failed error = $resource")
                    featureGoodsFlow.emit(FeatureGoodsState.Error(resource))
                }
            }
        }
    }
}
