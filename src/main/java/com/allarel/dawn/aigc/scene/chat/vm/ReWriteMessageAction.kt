/*
 * Asks the server to delete the messages behind a digest, then mirrors the deletion locally and
 * emits a ReWriteState that hands the command text and the looked-up message back to observers.
 * Response handling matches the edit action: only an HTTP success whose body code is 200 counts,
 * 429 gets a localized text and 607 sends a local broadcast.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.ReWriteState
import com.allarel.dawn.aigc.scene.chat.http.MsgDeleteRequest
import com.allarel.dawn.aigc.scene.chat.util.toUiMsg

import java.util.concurrent.CancellationException

suspend fun MessageViewModel.ReWriteMessageAction(
    digest: String, text: String,
    roleId: String,
    chatId: String,
    userId: String,
    index: Int
) {
    // The success payload is never read below; only whether the result is a Success decides the
    // branch.
    val result: Resource<Any?> = try {
        val response = http.msgDelete(
            MsgDeleteRequest(
                dialogueId = userId, npcId = chatId,
                storyId = roleId, digest = digest
            )
        )
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            // Non-2xx statuses are logged to statistics with the request URL, or an empty string
            // when the raw request is unavailable.
            if (!response.isSuccessful) {
                val error = if (response.code() == 429) {
                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } else {
                val body = response.body()
                if (body != null && body.code == 200) {
                    Resource.Success(body.result)
                } else {
                    val code = body?.code
                    try {
                        // Broadcast failures are only printed, so the error result is still
                        // produced.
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
                    val error = Resource.Error(body?.code, message, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            }
        } catch (e: Throwable) {
            val error = Resource.Error(throwable = e)
            // Cancelled calls become errors too but are not reported to statistics.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    } catch (e: Throwable) {
        Resource.Error(throwable = e)
    }
    val newState = when (result) {
        // Every non-success result becomes an error state carrying that Resource.Error unchanged;
        // nothing in the local database is touched.
        !is Resource.Success -> ReWriteState.Error(
            result as Resource.Error
        )

        else -> {
            // This row is read before deletion because deleteMessagesByDigest below removes the
            // digest's rows; the lookup is nullable, which gives a null msg in the state.
            val userMsgEntity = ChatDaoProvider.msgDao.getMsgByDigest(digest, 1)
            Logger.d("MessageViewModel", "msgReWrite: userMsg=$userMsgEntity")
            // Local removal happens only after the server reported success, so a failed request
            // leaves the cached messages as they were.
            ChatDaoProvider.msgDao.deleteMessagesByDigest(digest)
            // The text and index pass through unchanged as cmd and msgType for whoever observes
            // the state.
            ReWriteState.Succeed(
                cmd = text,
                msg = userMsgEntity?.toUiMsg(
                    ChatRoleId(
                        storyId = roleId,
                        npcId = chatId, dialogueId = userId
                    )
                ),
                digest = digest,
                msgType = index
            )
        }
    }

    // Both success and error outcomes reach this single emission on reWriteState.
    reWriteState.emit(newState)
}
