/*
 * Resets a chat by closing the current dialogue over HTTP and then opening a new one for the same
 * story and NPC, publishing the outcome on resetState as a ChatCloseState. Both calls pass through
 * toResource, which turns a Retrofit response or a thrown exception into Resource.Success or
 * Resource.Error and reports failures to statistics. The open is only tried after the close
 * succeeds. On a successful open, the message list and chapter state are rebuilt before Success is
 * emitted.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.CloseRequest
import com.allarel.dawn.aigc.scene.chat.util.addFront
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.prologueMsgEntity
import com.allarel.dawn.aigc.scene.chat.util.toUiMsg

import java.util.concurrent.CancellationException

import retrofit2.Response

/*-------- 重置会话：关闭当前会话后重新开启 --------*/
suspend fun MessageViewModel.resetChatCoroutine(dialogueId: String, roleId: ChatRoleId) {
    val closeRequest = CloseRequest(
        dialogueId = dialogueId,
        storyId = roleId.storyId,
        npcId = roleId.npcId
    )
    val params = mutableMapOf<String, String>()
    params["npc_id"] = roleId.npcId
    params["dialogue_id"] = dialogueId
    StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "重置会话", params) // 埋点
    // Exceptions thrown by the call itself, such as network errors, are turned into an Error that
    // carries the throwable instead of propagating.
    val closeRet = runCatching { http.closeDialogue(closeRequest).toResource() }
        .getOrElse { it.toResource() }
    Logger.i("MessageViewModel", "resetChat: closeRet=${closeRet}")
    // Any non-Success close ends the reset here, so no new dialogue is opened.
    if (closeRet !is Resource.Success) {
        resetState.emit(ChatCloseState.Error)
        return
    }
    val openRet = runCatching {
        http.openDialogue(ChatRoleId(roleId.storyId, roleId.npcId)).toResource()
    }.getOrElse { it.toResource() }
    Logger.i("MessageViewModel", "resetChat: openRet=${openRet}")
    // This is cleared before the open result is checked, so it is false even when Error is
    // emitted.
    hasMore = false
    val msgState = if (openRet is Resource.Success) {
        val did = openRet.data?.dialogueId
        // An open that succeeds but returns no data or no dialogueId is still treated as Error.
        if (did != null) {
            val data = requireNotNull(openRet.data)
            // A prologue message is built only outside story mode; a missing lastMessageId falls
            // back to "".
            val msgEntity = if (!roleId.getStoryMode()) {
                data.prologueMsgEntity(
                    data.lastMessageId ?: ""
                )
            } else {
                null
            }
            val uiMsg = mutableListOf<UiMessage>()
            msgEntity?.let {
                uiMsg += it.toUiMsg(roleId)
            }
            uiMsg.addFront(data, roleId.getStoryMode())
            needRetryChapterStart = false
            // Chapter tracking restarts at 1, and the retry flag is cleared, only on a fully
            // successful reset.
            curChapterIndex = 1
            ChatCloseState.Success(data, uiMsg)
        } else {
            Logger.w("MessageViewModel", "resetChat: did=${openRet.data?.dialogueId}")
            ChatCloseState.Error
        }
    } else {
        ChatCloseState.Error
    }
    resetState.emit(msgState)
}

/** 将接口响应转换为 [Resource]，失败时上报错误日志 */
private fun <T> Response<NewApiResponse<T>>.toResource(): Resource<T> {
    // Computed before the try, so the catch branch can still report the URL; a null URL is
    // reported as "".
    val url = raw()?.request?.url?.toUri()?.toString()
    return try {
        if (isSuccessful) {
            val body = body()
            // HTTP success alone is not enough: the body must be non-null with code 200, and a
            // null body yields an Error whose code is null.
            if (body != null && body.code == 200) {
                Resource.Success(body.result)
            } else {
                val bodyCode = body?.code
                try {
                    // 会员过期通知
                    if (bodyCode == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // A body code of 429 gets a localized message instead of the server's message.
                val message = if (body != null && body.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                // The body code comes first and the HTTP status third, so a 200 response with body
                // code 500 gives codes 500 and 200.
                val error = Resource.Error(body?.code, message, this.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            }
        } else {
            val error = if (this.code() == 429) {
                Resource.Error(this.code(), getString(R.string.Network_Response_Error_429))
            } else {
                Resource.Error(this.code(), this.message())
            }
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        }
    } catch (e: Throwable) {
        val error = Resource.Error(null, null, null, null, e)
        // Cancellations still return an Error, but they are not reported to statistics.
        if (e !is CancellationException) {
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
        }
        error
    }
}

/** 请求异常时转换为错误结果 */
private fun Throwable.toResource() = Resource.Error(null, null, null, null, this)
