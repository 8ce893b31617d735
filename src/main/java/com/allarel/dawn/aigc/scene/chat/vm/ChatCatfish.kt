/*
 * Keeps chat-wide member and voice-clone state in one process-wide singleton. On first access, its
 * init reads the remaining "deep.think" count, registers itself as an account listener and starts
 * a collector on MemberModelManager.userMemberUpdateFlow. Each update refreshes the deep count,
 * the inspire-premium limit and the member right type, and re-emits the last two on their shared
 * flows. reqCloneConfig fetches the clone config, turns the HTTP outcome into a Resource, caches a
 * non-empty result and publishes a CloneConfigState. Between member updates, the deep count is
 * only lowered locally by decreaseDeep.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.scene.chat.cache.saveMessage
import com.allarel.dawn.aigc.scene.chat.di.chatRetrofit
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.tts.CloneConfigState
import com.allarel.dawn.aigc.scene.chat.util.isInspirePremium
import com.allarel.dawn.aigc.scene.chat.util.mainScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.component.KoinComponent

private const val TAG = "ChatCatfish"

object ChatCatfish : AccountManager.AccountManagerListener, KoinComponent {
    /**
     * These MutableSharedFlow instances have no replay or buffer, so a collector that subscribes
     * after an emit never sees that value, and an emit with no subscribers is dropped.
     */
    val inspirePremiumLimitFlow = MutableSharedFlow<Boolean>()
    val killer = MutableSharedFlow<Activity>()
    val cloneConfigState = MutableSharedFlow<CloneConfigState>()
    var inspirePremiumLimit = false
    private var memberStatus = MemberModelManager.getMemberRightType()
    var memberStatusFlow = MutableSharedFlow<String>()
    var cloneConfig: List<CloneConfig>? = null
    /**
     * Remaining deep-think uses, overwritten from MemberModelManager at init and on every member
     * update, and otherwise only lowered by decreaseDeep.
     */
    private var deepNum = 0

    private var cloneConfigJob: Job? = null

    private val http by lazy {
        chatRetrofit.create(ChatHttpService::class.java)
    }

    init {
        deepNum = MemberModelManager.getRemaining("deep.think")

        // A failure while registering or launching is printed and sent as a statistics event
        // instead of escaping the object's initialization.
        try {
            AccountManager.addAccountManagerListener(ChatCatfish)
            mainScope.launch {
                // Refresh the cached member state whenever the membership changes
                MemberModelManager.userMemberUpdateFlow.collect {
                    deepNum = MemberModelManager.getRemaining("deep.think")
                    val isInspirePremium = isInspirePremium()
                    // The limit is the inverse of the premium check, so a user without inspire
                    // premium gets true.
                    inspirePremiumLimit = !isInspirePremium
                    inspirePremiumLimitFlow.emit(inspirePremiumLimit)
                    val rightType = MemberModelManager.getMemberRightType()
                    memberStatus = rightType
                    memberStatusFlow.emit(memberStatus)
                    Logger.d(TAG, "inspirePremiumLimit: $inspirePremiumLimit, $rightType")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            StatisticsUtil.logEvent(
                "ChatCatfish error,${
                    e.stackTraceToString()
                }"
            )
        }
    }

    fun reqCloneConfig() {
        // Cancelling the previous job means only the most recent call can emit a state, even when
        // requests overlap.
        cloneConfigJob?.cancel()
        cloneConfigJob = mainScope.launch {
            // The outer catch covers failures of the call itself, such as network errors or
            // cancellation, and these are not sent to statistics. The inner block handles the
            // received response.
            val res = try {
                val response = http.cloneConfig(QueryNpcDetail(null))
                val request = response.raw().request.url.toUri().toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 gets the localized rate-limit text, and any other failing
                        // status keeps the server's reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, request, error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Success needs both an HTTP success status and a body code of 200. For
                        // example, HTTP 200 with body code 607 falls to the else branch, sends the
                        // member-over-time broadcast and yields an Error with code 607.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 607 means the membership has run out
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
                                body?.message
                            }
                            // The error carries the body code (null when the body is missing), the
                            // message and the HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, request, error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(exception = e)
                    // A cancellation caused by a newer reqCloneConfig call is not reported as an
                    // HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, request, error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(exception = e)
            }
            Logger.d(TAG, "reqCloneConfig: res=$res")
            // A Success with a null or empty list emits a generic Error and leaves the previously
            // cached cloneConfig unchanged.
            if (res is Resource.Success) {
                val data = res.data
                if (!data.isNullOrEmpty()) {
                    cloneConfig = data
                    cloneConfigState.emit(CloneConfigState.Success(data))
                } else {
                    cloneConfigState.emit(CloneConfigState.Error(Resource.Error()))
                }
            } else {
                // The cast holds because every non-Success branch above builds a Resource.Error.
                cloneConfigState.emit(CloneConfigState.Error(res as Resource.Error))
            }
        }
    }

    fun saveRecentMsg(msg: RemoteMessage) {
        // Saving runs off the main thread on Dispatchers.Default, and the job is not tracked, so
        // callers cannot await or cancel it.
        mainScope.launch(Dispatchers.Default) {
            saveMessage(msg)
        }
    }

    fun curDeepNum(): Int {
        return deepNum
    }

    fun decreaseDeep() {
        // The check keeps the count from going below zero.
        if (deepNum > 0) {
            deepNum--
        }
    }

    fun hasDeepNum(): Boolean {
        // This is only a comparison with zero.
        return deepNum != 0
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
    }

    override fun onLoginFailed() {
    }

    override fun onExitLogin() {
        // Logout clears only the flag. Nothing is emitted, and deepNum and memberStatus keep their
        // values until the next member update.
        inspirePremiumLimit = false
    }
}
