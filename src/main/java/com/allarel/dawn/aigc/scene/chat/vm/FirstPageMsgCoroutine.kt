/*
 * Loads the first page of a dialogue's messages from the server, stores it in the local message
 * table, and then builds the UI list from what the database returns. The HTTP response is folded
 * into a Resource. If the result is anything but Success, only a failed ChatInitRet is emitted. On
 * success the code updates model.hasMore and model.lastSequence. OldMessageCoroutine later reads
 * lastSequence as its paging cursor. The order of emits is msgFlow first, then chatLoadEnd.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.ChatInitRet
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.GetMsgRequest
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.util.addFront
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.toMsgEntityList
import com.allarel.dawn.aigc.scene.chat.util.toUiMsgList

import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Reads the model's http client and flows, and writes its paging fields hasMore and lastSequence.
 */
class FirstPageMsgCoroutine(
    private val resp: ChatOpenResp,
    private val id: ChatRoleId,
    private val model: MessageViewModel
) {

    suspend operator fun invoke() {
        // A missing dialogueId becomes an empty string, which is still sent and used as the
        // database key.
        val dialogueId = resp.dialogueId ?: ""
        // The outer try turns exceptions thrown by getMessage itself into an Error without a
        // statistics log. The inner try handles the response.
        val msgRet = try {
            val ret = model.http.getMessage(
                GetMsgRequest(
                    dialogueId,
                    id.npcId,
                    id.storyId,
                    sequenceNo = "0"
                )
            )
            // Computed before branching so every logged error can carry the request URL, or an
            // empty string when there is none.
            val uri = ret.raw()?.request?.url?.toUri()?.toString()
            try {
                if (ret.isSuccessful) {
                    val body = ret.body()
                    // Success needs both a successful HTTP status and a body code of 200. A 2xx
                    // response with any other body code becomes an Error.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            // Code 607 also sends a local broadcast. A failure while sending is
                            // only printed and does not change the Error.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Carries the body code, the body message (or the localized text for 429)
                        // and the HTTP status.
                        Resource.Error(
                            body?.code,
                            if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            },
                            ret.code()
                        )
                            .also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, uri ?: "", it.toString())
                            }
                    }
                } else {
                    // For a non-successful HTTP status, the status itself becomes the error code.
                    Resource.Error(
                        ret.code(),
                        if (ret.code() == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            ret.message()
                        }
                    )
                        .also {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, uri ?: "", it.toString())
                        }
                }
            } catch (t: Throwable) {
                Resource.Error(throwable = t)
                    .also {
                        // Cancellation still yields an Error but is kept out of the statistics
                        // log.
                        if(t !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, uri ?: "", it.toString())
                        }
                    }
            }
        } catch (t: Throwable) {
            Resource.Error(throwable = t)
        }
        Logger.i("MessageViewModel", "getFirstPageMsg: msgRet=$msgRet")
        // On failure msgFlow is never emitted, so the UI receives only the failed load-end result.
        if (msgRet !is Resource.Success<*>) {
            model.chatLoadEnd.emit(ChatInitRet(isSuccess = false))
            return
        }
        //存到数据库
        val remoteMsgList = msgRet.toMsgEntityList()
        // For an empty page maxSeq is null and deleteAfter is skipped. Otherwise it runs with the
        // last entity's sequence before the insert.
        val maxSeq = remoteMsgList.lastOrNull()?.sequenceNo
        if (maxSeq != null) {
            ChatDaoProvider.msgDao.deleteAfter(dialogueId, maxSeq)
        }
        ChatDaoProvider.msgDao.insert(remoteMsgList)
        //从数据库拿数据到界面上
        val fromDbList = ChatDaoProvider.msgDao.getMsg(dialogueId, 0)
        val chatList = ArrayList<UiMessage>()
        // Rows read back from the database are reversed before use.
        chatList.addAll(fromDbList.toUiMsgList(id).reversed())
        val data = ((msgRet.data as List<*>?))

        // Taken from the first raw element. If data is null or empty, lastSeq is null.
        val lastSeq = (data?.firstOrNull() as RemoteMessage?)?.sequenceNo
        // A first element with sequence "1", or no sequence at all, stops paging and prepends the
        // opening content built from resp.
        if (lastSeq == "1" || lastSeq.isNullOrEmpty()) {
            //没有信息了，不用再请求了
            model.hasMore = false
            chatList.addFront(resp, id.getStoryMode())
        }
        // An empty string is still stored here. Only null keeps the previous cursor.
        if (lastSeq != null) {
            model.lastSequence = lastSeq
        }
        // In story mode the last item is flagged only when its content is not StoryMessageContent.
        // Outside story mode it is always flagged.
        chatList.lastOrNull()?.let {
            it.last = (id.getStoryMode() && it.message.content !is StoryMessageContent)
                    || (!id.getStoryMode())
        }
        Logger.i("MessageViewModel", "getFirstPageMsg: lastSeq=$lastSeq")
        model.msgFlow.emit(chatList)
        // True for any non-empty server page. Null data or zero elements give false.
        val needToRequestNextPage = ((data?.size ?: 0)) > 0
        model.chatLoadEnd.emit(
            ChatInitRet(
                isSuccess = true,
                hasNextPage = needToRequestNextPage
            )
        )
    }
}
