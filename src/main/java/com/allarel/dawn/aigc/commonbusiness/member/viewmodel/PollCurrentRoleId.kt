/*
 * Polls the current user's member resource until its role id matches a target, then stores the
 * match and notifies listeners on the main thread, reporting the outcome through the continuation.
 * Each attempt calls requestCurrUserResource, which maps the HTTP response to Resource.Success or
 * Resource.Error and logs failures to statistics. Errors and mismatches just retry. The
 * continuation gets true on a match, or false after the third attempt.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 在一个协程环境中的功能，它最多轮询3次，检查当前用户的角色ID是否与给定的destRoleId相匹配
 * 如果找到匹配项，则更新currMemberBean并发送一个通知，提示成员的信息已经发生了更新
 * 然后，它将continuation恢复为true;
 * 否则，它将continuation恢复为false.这样，当函数执行结束时，
 * 我们能够知道是否成功匹配到了指定的destRoleId，并相应地处理相关逻辑。
 */
internal suspend fun MemberViewModel.pollCurrentRoleId(destRoleId: String, continuation: CancellableContinuation<Boolean>) {
    Logger.d("MemberViewModel", "destRoleId=$destRoleId")
    var count = 0
    // There are at most three attempts, and count rises before each delay, so the waits are 2, 4
    // and 6 seconds.
    while (count < 3) {
        count++
        delay(timeMillis = count * 2000L)
        when(val result = requestCurrUserResource()) {
            is Resource.Success -> {
                result.data?.apply {
                    Logger.d("MemberViewModel", "curRoleId=${roleId}")
                    if (roleId.toString() == destRoleId) {
                        // The bean swap and the notification run on Main so that observers see
                        // them on the main thread.
                        withContext(Dispatchers.Main) {
                            currMemberBean = this@apply
                            MemberModelManager.notifyMemberUpdate()
                        }
                        // Returning right after resuming keeps the false resume below from
                        // running, because a second resume would throw.
                        continuation.resume(true)
                        return
                    }
                }
            }
            // 请求失败时继续轮询
            else -> {}
        }
    }
    continuation.resume(false)
}

/**
 * 异步请求当前用户的会员资源，处理响应，错误日志和特定错误码的通知
 */
private suspend fun MemberViewModel.requestCurrUserResource() = try {
    val response = apiService.getCurrUserResource()
    // The URL is kept only for error statistics, and an empty string is logged when it is absent.
    val urlStr = response.raw()?.request?.url?.toUri()?.toString()
    try {
        if (response.isSuccessful) {
            val apiData = response.body()
            // Success needs an HTTP 2xx status and a body code of 0; null data then counts as a
            // mismatch in the poller.
            if (apiData?.code != null && apiData.code == 0) {
                // 请求成功
                Resource.Success(apiData.data)
            } else {
                // 服务器响应code不是0
                if (apiData?.code != null && apiData.code == 607) {
                    // Code 607 sends a local intent.member.over.time broadcast before the error is
                    // built, and broadcast failures are only printed.
                    try {
                        Intent("intent.member.over.time").let {
                            LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(it)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                val msg = if (apiData?.code != null && apiData.code == 429) {
                    R.string.Network_Response_Error_429.getString()
                } else {
                    apiData?.msg
                }
                Resource.Error(errorCode = apiData?.code, errorMsg = msg, httpCode = response.code()).apply {
                    StatisticsUtil.httpErrorLogEvent(errorCode, urlStr ?: "", this.toString())
                }
            }
        } else {
            // 请求失败
            if (response.code() == 429) {
                // For an HTTP 429 the status goes into errorCode, paired with a localized message.
                Resource.Error(errorCode = response.code(), errorMsg = R.string.Network_Response_Error_429.getString()).apply {
                    StatisticsUtil.httpErrorLogEvent(errorCode, urlStr ?: "", this.toString())
                }
            } else {
                Resource.Error(httpCode = response.code(), httpMsg = response.message()).apply {
                    StatisticsUtil.httpErrorLogEvent(errorCode, urlStr ?: "", this.toString())
                }
            }
        }
    } catch (e: Throwable) {
        Resource.Error(throwable = e).apply {
            // Cancellation still returns an error but is not logged to statistics.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(errorCode, urlStr ?: "", this.toString())
            }
        }
    }
} catch (e: Throwable) {
    // Failures from the call itself land here and are returned without a statistics event.
    Resource.Error(throwable = e)
}
