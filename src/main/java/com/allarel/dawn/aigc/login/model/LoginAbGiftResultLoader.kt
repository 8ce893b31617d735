/*
 * Fetches the login gift result and ends by emitting one outcome to loginAbGiftResultShareFlow: a
 * failure with an empty message, or a success carrying the gift response and the current member.
 * The HTTP call is folded into a Resource, and non-success paths are logged through
 * StatisticsUtil. Only a Success whose gift is 1 goes on to await the current user state from the
 * pooled MemberViewModel. A missing member, or one whose role code counts as normal, also ends in
 * failure.
 */
package com.allarel.dawn.aigc.login.model

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginAbRegisterGiftResultResponse
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import java.util.concurrent.CancellationException

class LoginAbGiftResultLoader(
    private val loadEnabled: Boolean,
    private val loginViewModel: LoginViewModel
) {

    suspend fun load() {
        // When disabled, the network call is skipped and failure is reported at once, so
        // collectors still get a result.
        if (!loadEnabled) {
            loginViewModel.loginAbGiftResultShareFlow.emit(
                LoginUIState.LoginAbGiftResultFail("")
            )
            return
        }

        // Each branch below yields a Resource instead of throwing; the outer catch covers a
        // failing call, before any url is known.
        val response: Resource<LoginAbRegisterGiftResultResponse?> = try {
            val httpResponse = loginViewModel.apiService.getLoginAbGiftResult()
            // The request url is used only for error logging, and is sent as an empty string when
            // any part is null.
            val url = httpResponse.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!httpResponse.isSuccessful) {
                    // HTTP-level failure: a 429 status gets the localized 429 string, and any
                    // other code keeps the response's status message.
                    val error = if (httpResponse.code() == 429) {
                        Resource.Error(httpResponse.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(httpResponse.code(), httpResponse.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val body = httpResponse.body()
                    // A successful HTTP response still fails unless the body exists and its own
                    // code is 200; for example, body code 500 takes the else branch.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        val code = body?.code
                        // 607 means the membership has expired
                        try {
                            // The broadcast is best-effort: a throw is only printed, so the error
                            // Resource is still built and logged.
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // Keeps the body code, which is null when there is no body, alongside the
                        // HTTP code; for example, HTTP 200 with body code 607.
                        val error = Resource.Error(body?.code, message, httpResponse.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                // Cancellation still becomes an error Resource but is not logged as an HTTP error.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }

        // Any Error, or a Success with null data, gives null here.
        val giftResult = (response as? Resource.Success)?.data

        // Only gift == 1 continues; any other value, or a null result, ends as failure.
        if (giftResult == null || giftResult.gift != 1) {
            loginViewModel.loginAbGiftResultShareFlow.emit(
                LoginUIState.LoginAbGiftResultFail("")
            )
            return
        }

        // Suspends until the current user state arrives; any state other than Success counts as no
        // member.
        val currentMemberState = ViewModelPool.getViewModel(MemberViewModel::class.java)
            .getCurrUserResource()
            .await()
        val member = (currentMemberState as? CurrUserMemberState.Success)?.memberBean

        // A member whose role code MemberModelManager treats as normal gets no gift success.
        if (member == null || MemberModelManager.isRoleNormalByRoleCode(member.roleCode)) {
            loginViewModel.loginAbGiftResultShareFlow.emit(
                LoginUIState.LoginAbGiftResultFail("")
            )
            return
        }

        loginViewModel.loginAbGiftResultShareFlow.emit(
            LoginUIState.LoginAbGiftResultSuccess(
                memberBean = member,
                loginAbRegisterGiftResultResponse = giftResult
            )
        )
    }
}
