/*
 * Rewinds a chat dialogue to a chosen message. It works out which sequence number the server
 * should roll back to, sends it in a msgBack request, and turns the HTTP outcome into a Resource.
 * Every failure ends as a MsgBackState.Error on backState: a bad sequence number, a non-200 body
 * code, a failed status or a thrown exception. On success it may update curChapterIndex from the
 * reply and trims the locally cached messages through the DAO. It emits MsgBackState.Succeed only
 * after that trimming.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.MsgBackState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.MsgBackReq
import com.allarel.dawn.aigc.scene.chat.http.MsgBackRes
import com.allarel.dawn.aigc.scene.chat.util.isStoryMsg

import java.util.concurrent.CancellationException

suspend fun MessageViewModel.MsgBack(message: UiMessage, resp: ChatOpenResp) {
    val messageSequenceNum = message.message.sequenceNo?.toLongOrNull()
    // A missing or non-numeric sequence number emits an empty Error and returns before any request
    // is made.
    if (messageSequenceNum == null) {
        backState.emit(MsgBackState.Error(Resource.Error()))
        return
    }
    // Story messages send 0. A sent message at sequence 8 sends 7, keeping only what came before
    // it. Any other message at 8 sends 8, keeping that message.
    val ifBack = if (message.isStoryMsg()) 0 else if (message.isSend()) messageSequenceNum - 1 else messageSequenceNum
    val resource: Resource<MsgBackRes> = try {
        val response = http.msgBack(
            MsgBackReq(
                dialogueId = resp.dialogueId.orEmpty(),
                npcId = resp.npcId.orEmpty(),
                storyId = resp.storyId.orEmpty(),
                sequenceNo = ifBack.toString()
            )
        )
        // Captured before the body is examined so each error log below can name the request URL,
        // or an empty string if none is available.
        val url = response.raw()?.request?.url?.toUri()?.toString()
        try {
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.code == 200) {
                    Resource.Success(body.result)
                } else {
                    try {
                        // 607: membership has expired
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val errorMessage = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.message
                    }
                    val error = Resource.Error(body?.code, errorMessage, response.code())
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url.orEmpty(), error.toString())
                    error
                }
            } else {
                val error = if (response.code() == 429) {
                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url.orEmpty(), error.toString())
                error
            }
        } catch (e: Throwable) {
            val error = Resource.Error(throwable = e)
            // A cancellation still becomes an Error, but it is not logged as an HTTP failure.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url.orEmpty(), error.toString())
            }
            error
        }
    } catch (e: Throwable) {
        // Failures thrown by the msgBack call itself become an Error here without any log event.
        Resource.Error(throwable = e)
    }
    when (resource) {
        is Resource.Success -> {
            val res = resource.data
            res?.currentStage?.let {
                // A stage of zero or below leaves curChapterIndex unchanged.
                if (it >= 1) {
                    curChapterIndex = it
                }
            }
            // The sequence passed to the DAO follows the rule at the request. A sent message at
            // sequence 8 passes 8, and a received one at 8 passes 9.
            val messageLatestSeq = if (message.isSend()) messageSequenceNum else messageSequenceNum + 1
            ChatDaoProvider.msgDao.deleteAfterAndEq(resp.dialogueId.orEmpty(), messageLatestSeq.toString())
            backState.emit(MsgBackState.Succeed(message, res))
        }

        is Resource.Error -> {
            backState.emit(MsgBackState.Error(resource))
        }
    }
}
