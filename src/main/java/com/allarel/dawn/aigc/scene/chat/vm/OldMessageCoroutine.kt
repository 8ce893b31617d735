/*
 * Fetches the next older page of a dialogue, using model.lastSequence as the cursor. The response
 * is folded into a Resource in the same way as the first-page load. On failure the code shows a
 * toast with the error text and returns. On success it converts the page straight to UI messages
 * without touching the database. It updates hasMore and lastSequence, then emits on msgOldFlow.
 * model.oldLoading is cleared only on that success path, after the emit.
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
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.GetMsgRequest
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.util.addFront
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.toUiMessage

import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Reads the paging cursor from the model and advances it after each successful page.
 */
class OldMessageCoroutine(
    private val resp: ChatOpenResp,
    private val id: ChatRoleId,
    private val model: MessageViewModel
) {

    suspend operator fun invoke() {
        // A missing dialogueId becomes an empty string in the request.
        val dialogueId = resp.dialogueId ?: ""
        val old = try {
            // The cursor comes from the first-page load or from the previous run of this class.
            val ret = model.http.getMsgLimit(
                GetMsgRequest(
                    dialogueId,
                    id.npcId,
                    id.storyId,
                    sequenceNo = model.lastSequence
                )
            )
            // Kept outside the inner try so error logs include the request URL when one exists.
            val uri = ret.raw()?.request?.url?.toUri()?.toString()
            try {
                if (ret.isSuccessful) {
                    val body = ret.body()
                    // A 2xx response whose body code is not 200 is treated as an Error.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            // The broadcast for code 607 is best-effort. Its failure is printed
                            // and the Error is still returned.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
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
                    // A non-successful HTTP status becomes the error code. For 429 the message is
                    // replaced by the localized string.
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
                        // Cancellation becomes an Error but is not logged to statistics.
                        if(t !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, uri ?: "", it.toString())
                        }
                    }
            }
        } catch (t: Throwable) {
            // Exceptions from getMsgLimit itself become an Error without a statistics log.
            Resource.Error(throwable = t)
        }
        if (old !is Resource.Success<*>) {
            // The toast shows the Error's string form, and the model's paging fields are left
            // unchanged.
            showToast(old.toString())
            return
        }
        val chatList = ArrayList<UiMessage>()
        // Built directly from the response, unlike the first page, which reads back through the
        // database.
        chatList.addAll(old.toUiMessage(id.getStoryMode()))
        val data = ((old.data as List<*>?))

        val lastSeq = (data?.firstOrNull() as RemoteMessage?)?.sequenceNo
        // Unlike the first page, an empty-string sequence does not stop paging here. Example: an
        // empty page gives a null lastSeq, so hasMore becomes false and the opening content is
        // prepended.
        if (lastSeq == null || lastSeq == "1") {
            model.hasMore = false
            chatList.addFront(resp, id.getStoryMode())
        }
        Logger.d("MessageViewModel", "getOldMessage: listSize=${chatList.size}, lastSeq=$lastSeq")

        if (lastSeq != null) {
            // Moves the cursor to the first element's sequence, so the next call asks for messages
            // before it.
            model.lastSequence = lastSeq
        }
        model.msgOldFlow.emit(chatList)
        // Reset only after the list is emitted, so the loading flag stays set until collectors
        // have the page.
        model.oldLoading = false
    }
}
