/*
 * Loads the current user's member rights and turns them into a CurrUserMemberState. From the
 * rights page with a cached currMemberBean, it reuses that bean and makes no request. Otherwise it
 * calls getCurrUserResource, and processCurrUserResponse maps the Retrofit response into a
 * Resource. The chosen state is passed to emitCurrUserMemberState on the main dispatcher and then
 * returned to the caller.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * 获取用户权益
 */
suspend fun fetchCurrUserResource(
    isFromRightPage: Boolean,
    model: MemberViewModel
): CurrUserMemberState {
    // 初始显示已经有的用户权益数据。
    val state: CurrUserMemberState = if (isFromRightPage && model.currMemberBean != null) {
        // The cache is used only on the rights-page path, so every other caller forces a fresh
        // request.
        CurrUserMemberState.Success(model.currMemberBean!!)
    } else {
        val result = try {
            val response = model.apiService.getCurrUserResource()
            processCurrUserResponse(response)
        } catch (e: Throwable) {
            // This wraps a throwable from the request call itself, since processCurrUserResponse
            // already wraps errors raised while it reads the response.
            Resource.Error(null, null, null, null, e)
        }

        when (result) {
            is Resource.Success -> {
                StatisticsUtil.logEvent("getCurrUserResource() success, roleId=${result.data?.roleId},roleCode = ${result.data?.roleCode}")
                Logger.d("MemberViewModel", "getCurrUserResource() success")
                // The cache is overwritten even with null, so a success with no data clears it and
                // the next rights-page call goes to the network.
                model.currMemberBean = result.data
                // A code-0 reply without data is reported to the caller as an error, although the
                // success event above is still logged.
                if (result.data == null) {
                    CurrUserMemberState.Error(Resource.Error())
                } else {
                    CurrUserMemberState.Success(result.data!!)
                }
            }

            is Resource.Error -> {
                StatisticsUtil.logEvent("getCurrUserResource() fail, result=$result")
                CurrUserMemberState.Error(result)
            }

            else -> {
                CurrUserMemberState.Error(Resource.Error())
            }
        }
    }
    // Only the emission moves to Dispatchers.Main; the request above runs on the caller's context.
    withContext(Dispatchers.Main) {
        model.emitCurrUserMemberState(state)
    }
    return state
}

/**
 * HTTP success with body code 0 gives Success; any other body code, any failed HTTP status or any
 * thrown exception gives an Error, which is reported to httpErrorLogEvent with the URL.
 */
private fun processCurrUserResponse(response: Response<ApiResponse<MemberBean>>): Resource<MemberBean> {
    // The URL is read before the try so the catch block can still log it, and an empty string is
    // logged when it is missing.
    val url = response.raw()?.request?.url?.toUri()?.toString()
    return try {
        if (response.isSuccessful) {
            val body = response.body()
            // A null body makes body?.code null, which is not 0, so it falls to the error branch
            // with a null code and message.
            if (body?.code == 0) {
                Resource.Success(response.body()?.data)
            } else {
                try {
                    // 会员过期时发送本地广播
                    if (body?.code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.getContext())
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // For example, body code 429 on HTTP 200 gives Error(429, the local 429 string,
                // 200), while other codes keep the server's msg.
                Resource.Error(
                    body?.code,
                    if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.msg,
                    response.code()
                ).apply {
                    StatisticsUtil.httpErrorLogEvent(
                        errorCode,
                        url ?: "",
                        this.toString(),
                    )
                }
            }
        } else {
            // A 429 status goes in the first argument, like a body code; other statuses go third,
            // with response.message() after them.
            val error = if (response.code() == 429) {
                Resource.Error(
                    response.code(),
                    getString(R.string.Network_Response_Error_429),
                )
            } else {
                Resource.Error(
                    null,
                    null,
                    response.code(),
                    response.message(),
                )
            }
            StatisticsUtil.httpErrorLogEvent(
                error.errorCode,
                url ?: "",
                error.toString(),
            )
            error
        }
    } catch (e: Throwable) {
        Resource.Error(
            null,
            null,
            null,
            null,
            e,
        ).apply {
            // Cancellation is still wrapped and returned, but it is not logged as an HTTP error.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(
                    errorCode,
                    url ?: "",
                    this.toString(),
                )
            }
        }
    }
}
