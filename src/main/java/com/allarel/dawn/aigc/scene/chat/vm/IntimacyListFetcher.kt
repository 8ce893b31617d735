/*
 * Loads the intimacy list for one role and publishes the outcome on the ChatViewModel's
 * intiListState. run calls fetch, which sends the request through the view model's http client and
 * reduces every response or thrown error to a Resource, then run emits IntiListState.Succeed or
 * IntiListState.Error. Both states carry isRefresh, which also decides whether a failure shows a
 * toast.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.role.IntiListReq
import com.allarel.dawn.aigc.scene.chat.entity.IntiListState

import java.util.concurrent.CancellationException

import retrofit2.Response

internal class IntimacyListFetcher(
    private val isRefresh: Boolean,
    private val viewModel: ChatViewModel,
    private val roleId: String
) {
    suspend fun run() {
        val ret = fetch()
        Logger.i("ChatViewModel", "getIntimacyPop: ret=$ret")

        when (ret) {
            is Resource.Success -> {
                // A success with null data emits nothing, so collectors receive no state for that
                // attempt.
                ret.data?.let {
                    viewModel.intiListState.emit(IntiListState.Succeed(it, isRefresh))
                }
            }

            else -> {
                // The load-fail toast appears only for refresh loads; non-refresh failures emit
                // Error silently.
                if (isRefresh) {
                    showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail)
                }
                viewModel.intiListState.emit(IntiListState.Error(isRefresh))
            }
        }
    }

    //亲密度弹窗
    private suspend fun fetch(): Resource<IntiListResp> = try {
        // The request carries only roleId; Success needs both an HTTP success and body code 200,
        // anything else becomes Error and is reported to statistics with the request URL.
        viewModel.http.intimacyList(IntiListReq(roleId)).let {
            val url = it.urlOf()
            try {
                if (it.isSuccessful) {
                    val body = it.body()
                    if (body != null && body.code == 200) {
                        Resource.Success(data = body.result)
                    } else {
                        try {
                            // Body code 607 also sends a local broadcast; a failure while
                            // broadcasting is printed and does not change the returned Error.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                    Intent("intent.member.over.time")
                                )
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        Resource.Error(
                            errorCode = body?.code,
                            errorMsg = if (body?.code == 429)
                                getString(R.string.Network_Response_Error_429)
                            else body?.message,
                            httpCode = it.code(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(
                                error.errorCode,
                                url.orEmpty(),
                                error.toString()
                            )
                        }
                    }
                } else {
                    // On a non-2xx status the HTTP code itself becomes errorCode and its status
                    // message the errorMsg.
                    Resource.Error(
                        errorCode = it.code(),
                        errorMsg = if (it.code() == 429)
                            getString(R.string.Network_Response_Error_429)
                        else it.message()
                    ).also { error ->
                        StatisticsUtil.httpErrorLogEvent(
                            error.errorCode,
                            url.orEmpty(),
                            error.toString()
                        )
                    }
                }
            } catch (t: Throwable) {
                // Exceptions raised while reading the response are logged unless they are
                // cancellations.
                Resource.Error(throwable = t).also { error ->
                    // 协程被取消不算log
                    if (t !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            error.errorCode,
                            url.orEmpty(),
                            error.toString()
                        )
                    }
                }
            }
        }
    } catch (t: Throwable) {
        // Exceptions from the call itself are returned without any statistics event.
        Resource.Error(throwable = t)
    }

    private fun Response<*>.urlOf(): String? {
        // Yields null when the raw response, its request or the url is missing.
        return raw()?.request?.url?.toUri()?.toString()
    }
}
