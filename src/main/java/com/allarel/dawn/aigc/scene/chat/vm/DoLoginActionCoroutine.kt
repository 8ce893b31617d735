/*
 * Re-opens a chat dialogue after login and reloads its first page of messages into the shared
 * MessageViewModel. run() clears the old dialogue's cached messages and opens a new dialogue over
 * HTTP. It then fetches that dialogue's messages, stores them through the message DAO and reads
 * page 0 back to build the UI list. Along the way it sets hasMore and lastSequence on the model
 * and ends by emitting either LoginState.Error or LoginState.Success. parseResponse turns each
 * Retrofit Response into a Resource and reports failures to StatisticsUtil.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.LoginState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.GetMsgRequest
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.util.addFront
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.isLastPage
import com.allarel.dawn.aigc.scene.chat.util.toMsgEntityList
import com.allarel.dawn.aigc.scene.chat.util.toUiMsgList

import java.util.ArrayList
import java.util.concurrent.CancellationException

import retrofit2.Response

internal class DoLoginActionCoroutine(
    private val sourceDialogueId: String,
    private val model: MessageViewModel,
    private val id: ChatRoleId,
    private val resp: ChatOpenResp
) {
    suspend fun run() {
        // The delete runs before any network call, so the old dialogue's cache is gone even when
        // opening the new one fails.
        ChatDaoProvider.msgDao.deleteByDialogId(sourceDialogueId)
        val openRet = try {
            parseResponse(model.http.openDialogue(ChatRoleId(id.storyId, id.npcId)))
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
        Logger.i("MessageViewModel", "doLoginAction: openRet=$openRet")
        val newId: String
        // A Success whose dialogueId is null counts as failure; since openRet is then not an
        // Error, the else branch wraps an IllegalStateException instead.
        if (openRet is Resource.Success && (openRet.data as ChatOpenResp?)?.dialogueId != null) {
            model.hasMore = true
            newId = (openRet.data as ChatOpenResp?)?.dialogueId ?: ""
        } else {
            model.loginState.emit(
                LoginState.Error(
                    openRet as? Resource.Error
                        ?: Resource.Error(throwable = IllegalStateException("dialogueId is null"))
                )
            )
            return
        }
        val req = GetMsgRequest(newId, id.npcId, id.storyId, "0")
        val msgRet = try {
            parseResponse(model.http.getMessage(req))
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
        Logger.i("MessageViewModel", "doLoginAction: msgRet=$msgRet")
        if (msgRet !is Resource.Success) {
            // parseResponse and the catch only produce Success or Error, so this cast holds once
            // Success is excluded.
            model.loginState.emit(LoginState.Error(msgRet as Resource.Error))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val msgList = (msgRet as Resource<List<RemoteMessage>>).toMsgEntityList()
        ChatDaoProvider.msgDao.insert(msgList)
        // The UI list is built from what the DAO returns for page 0 of the new dialogue, not from
        // the network result directly.
        val localMsg = ChatDaoProvider.msgDao.getMsg(newId, 0)
        val uiMsgList = ArrayList<UiMessage>()
        // The DAO page is reversed, so its first row becomes the last UI item.
        uiMsgList.addAll(localMsg.toUiMsgList(id = id).reversed())
        // If page 0 is already the last page, no older history remains, so hasMore is cleared and
        // addFront is given resp and the story mode.
        if (localMsg.isLastPage()) {
            model.hasMore = false
            uiMsgList.addFront(resp, id.getStoryMode())
        }
        // Only the final UI item gets its last flag set: false for StoryMessageContent, true
        // otherwise; an empty list flags nothing.
        uiMsgList.lastOrNull()?.let { uiMessage ->
            if (uiMessage.message.content is StoryMessageContent) {
                uiMessage.last = false
            } else {
                uiMessage.last = true
            }
        }
        // This reads the unreversed DAO page and keeps the previous lastSequence when that page is
        // empty.
        model.lastSequence = localMsg.lastOrNull()?.sequenceNo ?: model.lastSequence
        Logger.i(
            "MessageViewModel",
            "doLoginAction: hasMore=${model.hasMore}, lastSeq=${model.lastSequence}",
        )
        // The earlier branch returned unless openRet was a Success with non-null data, so both
        // casts and !! hold here.
        model.loginState.emit(LoginState.Success(uiMsgList, (openRet as Resource.Success).data!! as ChatOpenResp))
    }

    /**
     * Falls back to an empty string when the raw request URL is unavailable.
     */
    private fun getRequestUrl(response: Response<*>): String =
        response.raw()?.request?.url?.toUri()?.toString() ?: ""

    /**
     * Three failure paths lead to Error: a non-2xx HTTP status, a body code other than 200, or any
     * throwable. Each one except cancellation is logged with the request URL.
     */
    private fun parseResponse(response: Response<*>): Resource<*> {
        val url = getRequestUrl(response)
        return try {
            if (!response.isSuccessful) {
                // For HTTP 429, a localized string replaces the server's status message.
                val error = if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(R.string.Network_Response_Error_429),
                    )
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                error
            } else {
                val body = response.body() as NewApiResponse<*>?
                if (body != null && body.code == 200) {
                    Resource.Success(body.result)
                } else {
                    try {
                        // Business code 607 sends a local broadcast; a failure while broadcasting
                        // is only printed and does not stop the error from being built.
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Here errorCode is the body's code, and the HTTP status goes in as the third
                    // argument.
                    val error = Resource.Error(
                        body?.code,
                        if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        },
                        response.code(),
                    )
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    error
                }
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e).also { error ->
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                }
            }
        }
    }
}
