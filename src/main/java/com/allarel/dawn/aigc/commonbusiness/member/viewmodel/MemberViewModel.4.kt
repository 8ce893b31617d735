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
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberNewState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MemberViewModel : BaseNoMVIViewModel() {
    /**
     * These flows have no replay or buffer, so emit waits for current collectors, and a value
     * emitted while nothing collects is lost.
     */
    val memberRightsInfoFlow = MutableSharedFlow<MemberState>()

    val memberRightsInfoNewFlow = MutableSharedFlow<MemberNewState>()

    val latestPopFlow = MutableSharedFlow<LatestPopState>()
    val goodsEmitter = MutableSharedFlow<LiveState<List<GoodInfo>>>()

    private var apiService: IMemberService = buildApiService()

    /**
     * 按类型获取商品
     */
    fun getGoodsByType(goodsType: Int, subType: String?): Deferred<LiveState<List<GoodInfo>>> {
        Logger.d("MemberViewModel", "getWalletGoods goodsType=${goodsType}") // 日志打印
        // Failures of the call are returned as LiveState.Error, so awaiting callers do not need to
        // catch request errors.
        return viewModelScope.async(Dispatchers.IO) { // 使用IO调度器处理耗时操作
            val result = runCatching {
                val response = getApiService().goodsFind(GoodsFindRequest(goodsType.toString(), subType)) // 调用网络请求
                // The url is read before the try so every error path can report it; an empty
                // string is reported when it is null.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        return@runCatching error
                    }
                    val body = response.body()
                    // This endpoint counts only body code 200 as success; a null body or any other
                    // code takes the error path.
                    if (body != null && body.code == 200) {
                        return@runCatching Resource.Success(body.result)
                    }
                    // Code 607 also sends a local broadcast before the error is built; the
                    // broadcast is wrapped so its failure cannot replace the error result.
                    try {
                        // 会员已过期时发送广播
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Body code 429 gets the same localized message as an HTTP 429 response.
                    val message = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.message
                    }
                    val error = Resource.Error(body?.code, message, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is still turned into an Error result but is not reported to
                    // statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            }.getOrElse {
                // Anything thrown outside the inner try, such as by the request call itself,
                // becomes an Error carrying the throwable.
                Resource.Error(null, null, null, null, it) // 捕获异常并封装为Error
            }

            when (result) { // 处理网络请求结果
                is Resource.Success -> { // 如果请求成功
                    val walletGoods = arrayListOf<GoodInfo>() // 创建钱包商品列表
                    // A null result or null content still gives a Success holding an empty list.
                    result.data?.content?.forEach {
                        walletGoods.add(it) // 将商品添加到列表中
                    }
                    Logger.d("MemberViewModel", "getWalletGoods() walletGoodsList = $walletGoods") // 日志打印
                    LiveState.Success(walletGoods.toList()) // 返回成功状态
                }

                is Resource.Error -> { // 如果请求失败
                    Logger.d("MemberViewModel", "getWalletGoods() failed error = $result") // 日志打印
                    LiveState.Error(result) // 返回错误状态
                }

                else -> { // 默认处理
                    // Any other Resource subtype is reported as an Error with no details.
                    LiveState.Error(Resource.Error()) // 返回错误状态
                }
            }
        }
    }

    /**
     * 最新弹窗
     */
    fun getLatestPopup() {
        viewModelScope.launch { // 在ViewModel的生命周期内启动协程
            val result = runCatching {
                // This runs on viewModelScope's main dispatcher, unlike the IO dispatcher used for
                // goods.
                val response = getApiService().getLatestPopup("MY_RESOURCE_PAGE") // 调用网络请求获取数据
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        return@runCatching error
                    }
                    val body = response.body()
                    // Here success is body code 0, not 200, and the payload is read from data
                    // rather than result.
                    if (body != null && body.code == 0) {
                        return@runCatching Resource.Success(body.data)
                    }
                    try {
                        // 会员已过期时发送广播
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val message = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.msg
                    }
                    val error = Resource.Error(body?.code, message, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            }.getOrElse {
                Resource.Error(null, null, null, null, it) // 捕获到异常时返回Error封装的异常
            }

            when (result) { // 根据结果进行相应处理
                is Resource.Success -> { // 处理成功的情况
                    // A success with null data emits nothing, so collectors get no state for that
                    // request.
                    val data = result.data ?: return@launch // 获取结果数据，若为空则返回

                    val latestPopState = LatestPopState.Success(data) // 构建成功状态
                    latestPopFlow.emit(latestPopState) // 发射最新pop状态
                }

                is Resource.Error -> { // 处理失败或异常的情况
                    Logger.d("MemberViewModel", "getFeatureGoods() failed error = $result") // 打印错误信息

                    val latestPopState = LatestPopState.Error(result) // 构建错误状态
                    latestPopFlow.emit(latestPopState) // 发射最新pop状态
                }
            }
        }
    }

}
