/*
 * Sends user evaluations and fetches the publish configuration through a service that is created
 * lazily, turning each HTTP reply into a Resource and then into a state for the UI. Both request
 * methods run on the IO dispatcher and share one mapping. Body code 0 is success. Any other body
 * code or HTTP failure becomes an error that is reported to statistics, and code 607 also sends a
 * local broadcast. Evaluation results are posted to evaluateData, while config results go to the
 * evlauateConfigBlock callback, which must be set before a result arrives. doInit restores a
 * cached config from MMKV once, guarded by a flag on PublishConfigManager.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateConfigResp
import com.allarel.dawn.aigc.commonbusiness.evaluate.entity.EvlauateRequest
import com.allarel.dawn.aigc.commonbusiness.evaluate.service.IEvlauateService
import com.allarel.dawn.aigc.commonbusiness.evaluate.state.EvlauateState
import com.allarel.dawn.aigc.commonbusiness.evaluate.state.PublishConfigState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EvlauateViewModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "EvlauateViewModel"
    }

    /**
     * Created on first use, so building the ViewModel creates no service until a request method
     * runs.
     */
    private val apiService: IEvlauateService by lazy {
        createApiService(IEvlauateService::class.java)
    }

    /**
     * Receives one state per evaluateRequest call, posted through postValue from the background
     * coroutine.
     */
    val evaluateData = SingleLiveEvent<EvlauateState>()

    /**
     * Filled only by doInit from the cached JSON; results of getPublicConfig go to the callback
     * and are not written here.
     */
    var publishConfig: EvlauateConfigResp? = null

    fun doInit() {
        // The flag lives on PublishConfigManager, so only the first doInit among all callers reads
        // the cache. It is set before the read, so a missing or empty entry is never retried
        // later.
        if (!PublishConfigManager.isInited) {
            // 记录已初始化过
            PublishConfigManager.isInited = true

            Logger.i("startUp", "PublishConfigManager doInit begin")
            val str = MMkvUtils.mmKv.getString("PublishConfigManager", null)

            // A null or empty cache entry leaves publishConfig unchanged, which is null on a fresh
            // instance.
            if (str != null && str.isNotEmpty()) {
                publishConfig = GsonUtils.fromJson(str, EvlauateConfigResp::class.java)
                Logger.i(TAG, "int publishConfig,str=$str publishConfig=$publishConfig")

            }

        }
    }


    /**
     * score defaults to 0 when omitted. Each call starts its own coroutine, so repeated calls send
     * repeated requests and post one state each.
     */
    fun evaluateRequest(contentMsg: String, score: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: Resource<Boolean> = try {
                val apiResponse = apiService.evlauateRequest(
                    EvlauateRequest(
                        contentMsg = contentMsg,
                        score = score
                    )
                )
                // Taken before parsing so that error reports can name the endpoint; if any link in
                // the chain is null, reports use an empty string instead.
                val requestUrl = apiResponse.raw()?.request?.url?.toUri()?.toString()
                // Failures while evaluating the response are reported, except for cancellation
                try {
                    if (apiResponse.isSuccessful) {
                        val body = apiResponse.body()
                        // Only code 0 counts as success; a null body fails this test and goes to
                        // the error branch with a null code and message.
                        if (body?.code == 0) {
                            Resource.Success(body?.data)
                        } else {
                            if (body?.code == 607) {
                                try{
                                    // 发送广播 , 监听广播, 处理会员过期逻辑
                                    val mIntent = Intent("intent.member.over.time")
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(mIntent)
                                }catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                            // Carries the body code, a message and the HTTP status. For example,
                            // an HTTP 200 reply whose body code is 429 yields Error(429, the local
                            // 429 string, 200).
                            val errorResource = Resource.Error(
                                body?.code,
                                if (body?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else {
                                    body?.msg
                                },
                                apiResponse.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                errorResource.errorCode,
                                requestUrl ?: "",
                                errorResource.toString()
                            )
                            errorResource
                        }
                    } else {
                        // Non-2xx replies use the HTTP status instead of a body code; for example,
                        // HTTP 500 gives Error(500, the response message).
                        val errorResource = if (apiResponse.code() == 429) {
                            // 特殊处理 429 错误, 提供本地错误信息
                            Resource.Error(
                                apiResponse.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(
                                errorCode = apiResponse.code(), errorMsg = apiResponse.message()
                            )
                        }
                        StatisticsUtil.httpErrorLogEvent(
                            errorResource.errorCode, requestUrl ?: "", errorResource.toString()
                        )
                        errorResource
                    }
                } catch (e: Throwable) {
                    val errorResource = Resource.Error(null, null, null, null, e)
                    // Cancellation is not logged as an HTTP error because it comes from the
                    // coroutine being stopped, not from the server; the kotlinx
                    // CancellationException is an alias of this same java class.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            errorResource.errorCode, requestUrl ?: "", errorResource.toString()
                        )
                    }
                    errorResource
                }
            } catch (e: Throwable) {
                // Failures of the call itself land here, before requestUrl exists, so they are
                // wrapped with the throwable but not reported to statistics.
                Resource.Error(null, null, null, null, e)
            }
            when (result) {
                is Resource.Success -> {
                    // A success with null data is treated as true; for example, a body of code 0
                    // with null data posts EvlauateSuccess(true).
                    evaluateData.postValue(EvlauateState.EvlauateSuccess(result.data ?: true))
                }

                is Resource.Error -> {
                    evaluateData.postValue(EvlauateState.EvlauateFailed(result))
                }
            }
        }
    }

    /**
     * Invoked from the IO coroutine, not the main thread, so any UI work in it must switch
     * threads. If it is null when a result arrives, that result is dropped.
     */
    var evlauateConfigBlock: ((publishConfig: PublishConfigState) -> Unit)? = null
    fun getPublicConfig() {
        try {
            Logger.i("startUp", "PublishConfigManager getPublicConfig")

            viewModelScope.launch(Dispatchers.IO) {
                // Restores the cached config first, on the IO thread, so the MMKV read stays off
                // the caller's thread.
                doInit()
                val result: Resource<EvlauateConfigResp> = try {
                    val apiResponse = apiService.getPublicConfig(
                    )
                    val requestUrl = apiResponse.raw()?.request?.url?.toUri()?.toString()

                    // Failures while evaluating the response are reported, except for cancellation
                    try {
                        if (apiResponse.isSuccessful) {
                            val body = apiResponse.body()
                            if (body?.code == 0) {
                                // Data may be null here and is passed on unchanged, unlike
                                // evaluateRequest, which substitutes true.
                                Resource.Success(body?.data)
                            } else {
                                if (body?.code == 607) {
                                    try {
                                        // 发送广播 , 监听广播, 处理会员过期逻辑
                                        val mIntent = Intent("intent.member.over.time")
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(mIntent)
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                }
                                val errorResource = Resource.Error(
                                    body?.code,
                                    if (body?.code == 429) {
                                        getString(R.string.Network_Response_Error_429)
                                    } else {
                                        body?.msg
                                    },
                                    apiResponse.code()
                                )
                                StatisticsUtil.httpErrorLogEvent(
                                    errorResource.errorCode,
                                    requestUrl ?: "",
                                    errorResource.toString()
                                )
                                errorResource
                            }
                        } else {
                            val errorResource = if (apiResponse.code() == 429) {
                                // 特殊处理 429 错误, 提供本地错误信息
                                Resource.Error(
                                    apiResponse.code(),
                                    getString(R.string.Network_Response_Error_429)
                                )
                            } else {
                                Resource.Error(
                                    errorCode = apiResponse.code(),
                                    errorMsg = apiResponse.message()
                                )
                            }
                            StatisticsUtil.httpErrorLogEvent(
                                errorResource.errorCode,
                                requestUrl ?: "",
                                errorResource.toString()
                            )
                            errorResource
                        }
                    } catch (e: Throwable) {
                        val errorResource = Resource.Error(null, null, null, null, e)
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(
                                errorResource.errorCode,
                                requestUrl ?: "",
                                errorResource.toString()
                            )
                        }
                        errorResource
                    }
                } catch (e: Throwable) {
                    Resource.Error(null, null, null, null, e)
                }
                Logger.i("startUp", "PublishConfigManager result=$result")
                when (result) {
                    is Resource.Success -> {
                        evlauateConfigBlock?.invoke(PublishConfigState.PublishConfigSuccess(result.data))
                    }

                    is Resource.Error -> {
                        evlauateConfigBlock?.invoke(PublishConfigState.PublishConfigFailed(result))
                    }
                }
            }

        } catch (e: Exception) {
            // Only exceptions thrown while launching reach this catch; failures inside the
            // coroutine are already turned into PublishConfigFailed above.
            Logger.d(TAG, e)
        }

    }

}
