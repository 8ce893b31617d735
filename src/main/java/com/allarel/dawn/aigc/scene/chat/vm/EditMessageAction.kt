/*
 * Sends a message modification request to the server, folds the HTTP response into a Resource, and
 * on success writes the returned message to the local message table before emitting an EditState.
 * Only an HTTP success whose body carries code 200 reaches the database; every other outcome
 * becomes EditState.Error.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.EditState
import com.allarel.dawn.aigc.scene.chat.http.MsgModifyRequest
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.util.toMessageEntity
import com.allarel.dawn.aigc.scene.chat.util.toUiMsg

import java.util.concurrent.CancellationException

suspend fun MessageViewModel.editMsg(
    text: String,
    type: Int,
    digest: String,
    roleId: String,
    chatId: String,
    userId: String
) {
    // Exceptions thrown by the request call itself land in the outer catch and are returned
    // without being logged; the inner catch logs failures met while reading the response.
    val result: Resource<RemoteMessage> = try {
        val response = http.msgModify(
            MsgModifyRequest(
                dialogueId = userId, npcId = chatId, storyId = roleId,
                modelMessageId = digest, message = text, modificationType = type
            )
        )
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (!response.isSuccessful) {
                // HTTP 429 gets a localized text in place of the server's status message; other
                // failing statuses keep response.message().
                val error = if (response.code() == 429) {
                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } else {
                val body = response.body()
                // A successful HTTP status is not enough: a missing body or any body code besides
                // 200 goes to the error branch.
                if (body != null && body.code == 200) {
                    Resource.Success(body.result)
                } else {
                    val code = body?.code
                    try {
                        // Body code 607 also sends a local broadcast; an exception there is only
                        // printed, so the error result is still built and returned.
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
                    // The error holds the body code, which is null when the body is missing, plus
                    // the HTTP status code.
                    val error = Resource.Error(body?.code, message, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            }
        } catch (e: Throwable) {
            val error = Resource.Error(throwable = e)
            // Cancellation still yields an error result but is kept out of the statistics log.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    } catch (e: Throwable) {
        Resource.Error(throwable = e)
    }

    val newState = when (result) {
        is Resource.Error -> EditState.Error(result)
        !is Resource.Success -> EditState.Error(Resource.Error())
        else -> {
            val msgEntity = result.data?.toMessageEntity()
            // The stored message with this digest is replaced by the server's version before the
            // UI message is built; msgEntity is null when the result data is null, which also
            // makes msg null.
            ChatDaoProvider.msgDao.editMsg(digest, msgEntity)
            val msg = msgEntity?.toUiMsg(
                ChatRoleId(
                    storyId = roleId,
                    npcId = chatId,
                    dialogueId = userId
                )
            )
            // The flag is true only for modification type 8.
            EditState.Succeed(msg, type == 8)
        }
    }
    editState.emit(newState)
}
