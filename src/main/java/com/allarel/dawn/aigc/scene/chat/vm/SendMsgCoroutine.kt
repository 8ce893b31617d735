/*
 * Sends a chat message, either new text or a retry of an existing message, and turns the server
 * reply into a send state. On invoke it builds a pair of holder messages, emits the first unless
 * the retried message is marked last, and starts the view model's delayed loading for the second.
 * The request then runs in an async job. Every HTTP, body or exception failure becomes a
 * Resource.Error and then a SendState.Error, while success goes through viewModel.sendState. The
 * loading job, the action and the start time all go to opSendRet.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.entity.SendState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.SendMsgRequest
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.newHolderMsg
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SendMsgCoroutine(
    private val content: String?,
    private val message: UiMessage?,
    private val role: ChatRoleId,
    private val sessionKey: String?,
    private val count: Int?,
    private val type: Int,
    private val viewModel: MessageViewModel,
    private val sessionId: String?,
    private val extra: String?,
    private val isRetry: Boolean,
    private val openResp: ChatOpenResp
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val messages = newHolderMsg(
            content, message, role, false, sessionKey, count ?: 0, type
        )
        val uiMsg = messages[0]
        val mMsg = messages[1]

        // A null message or null last flag counts as false, so fresh sends always emit the holder
        // message.
        if (!(message?.last ?: false)) {
            viewModel.msgFlow.emit(listOf(uiMsg))
        }
        // The same digest identifies the message in the request and in any SendState.Error.
        val digest = uiMsg.message.digest
        // Uptime is the start time handed to opSendRet; it does not jump with wall-clock changes.
        val s = SystemClock.uptimeMillis()
        val delay = viewModel.delayLoading(scope, mMsg, count)
        val action = scope.async {
            // On a retry the text comes from the original message, whose content must be
            // TextMessageContent or the cast throws; null text becomes an empty string.
            val work = if (message != null) {
                (message.message.content as TextMessageContent).content ?: ""
            } else {
                content ?: ""
            }

            Logger.i("MessageViewModel", "sendMsg: work=$work, retry=$message")
            val msg = SendMsgRequest(
                work, sessionId ?: "", digest!!, role.npcId, role.storyId, count, extra, type
            )
            // Failures before the response is read are not reported to statistics
            val result = runCatching {
                val response = viewModel.http.sendMessage(msg)
                // The URL is read once so that every statistics event below can log it, with an
                // empty string when any part of the chain is null.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                runCatching {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Only a present body with code 200 is a success; a 2xx response with any
                        // other body code falls into the error branch.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            runCatching {
                                // Body code 607 sends a local broadcast, and a failure while
                                // broadcasting is only printed, so the error result is still
                                // built.
                                if (code == 607) {
                                    val broadcast = Intent("intent.member.over.time")
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(broadcast)
                                }
                            }.getOrElse {
                                it.printStackTrace()
                            }
                            // For 429 the localized rate-limit text replaces the server's message.
                            val message = if (code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            // The error keeps both the body code and the HTTP status.
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // For non-2xx responses, 429 gets the localized text and any other status
                        // uses the HTTP reason phrase.
                        val err = if (response.code() == 429) {
                            Resource.Error(
                                response.code(), getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, url ?: "", err.toString())
                        err
                    }
                }.getOrElse {
                    val err = Resource.Error(throwable = it)
                    // Cancellation is returned as an error but is not logged to statistics.
                    if (it is CancellationException) {
                        err
                    } else {
                        StatisticsUtil.httpErrorLogEvent(err.errorCode, url ?: "", err.toString())
                        err
                    }
                }
            }.getOrElse {
                Resource.Error(throwable = it)
            }
            // Any result that is not an Error is treated as a Success here.
            when (result) {
                is Resource.Error -> {
                    SendState.Error(count, digest!!, result, isRetry)
                }

                else -> {
                    val input = viewModel.input(content, message)
                    val output = (result as Resource.Success).data
                    viewModel.sendState(
                        openResp, input, count, output, uiMsg, false, isRetry, type
                    )
                }
            }
        }
        viewModel.opSendRet(delay, action, s)
    }
}
