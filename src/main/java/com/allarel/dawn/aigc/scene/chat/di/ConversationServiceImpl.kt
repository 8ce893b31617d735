/*
 * Closes dialogues on the server and removes their stored messages locally, reads recent chat
 * messages, and opens the level-list dialog. A delete turns the HTTP call into a Resource, then
 * into a ConversationDeleteRet. Local rows are deleted only after that Resource is a Success.
 * Error statistics are recorded for bad responses and for failures while reading the response. A
 * failure of the call itself is turned into an Error without being recorded.
 */
package com.allarel.dawn.aigc.scene.chat.di

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatMessage
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.getRecentMessages
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.CloseRequest
import com.allarel.dawn.aigc.scene.chat.ui.IntiLevelListDialog
import com.allarel.dawn.aigc.serviceapi.scene.ConversationDeleteRet
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService
import com.allarel.dawn.aigc.serviceapi.scene.RoleConnectInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

import org.koin.java.KoinJavaComponent

private const val TAG = "ConversationServiceImpl"

class ConversationServiceImpl : ConversationService {
    /**
     * Resolved from Koin lazily, on the first delete that touches it.
     */
    private val http by KoinJavaComponent.inject<ChatHttpService>(ChatHttpService::class.java)

    /**
     * Has no replay and no extra buffer, so emit suspends until every active collector takes the
     * value. A value emitted while nothing collects is dropped.
     */
    override val roleConnectFlow: MutableSharedFlow<RoleConnectInfo> = MutableSharedFlow()

    private suspend fun doDeleteConversation(
        dialogueId: String,
        storyId: String,
        npcId: String
    ): ConversationDeleteRet {
        // The outer try catches failures of the request itself and returns an Error without
        // recording statistics. The inner try covers reading the response.
        val resp: Resource<*> = try {
            val response = http.closeDialogue(
                CloseRequest(
                    dialogueId = dialogueId,
                    storyId = storyId,
                    npcId = npcId
                )
            )
            // This URL is used only for the error statistics. It is empty when the raw request is
            // not available.
            val url = response.raw()?.request?.url?.toUri()?.toString() ?: ""
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP success is not enough: the body's code must also be 200. A null body
                    // falls through to an Error with a null code.
                    if (body?.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            // Code 607 also sends a local broadcast. If sending it throws, the
                            // exception is only printed, so the Error below is still built and
                            // returned.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Business error: the code comes from the body, and the HTTP status goes
                        // as the third argument. For code 429 the body's message is replaced by
                        // the localized 429 text.
                        Resource.Error(
                            body?.code,
                            if (body?.code == 429)
                                getString(R.string.Network_Response_Error_429)
                            else
                                body?.message,
                            response.code()
                        ).also { res ->
                            StatisticsUtil.httpErrorLogEvent(
                                res.errorCode,
                                url,
                                res.toString()
                            )
                        }
                    }
                } else {
                    // Transport error: the HTTP status becomes the error code. The localized text
                    // again replaces the message for 429.
                    Resource.Error(
                        response.code(),
                        if (response.code() == 429)
                            getString(R.string.Network_Response_Error_429)
                        else
                            response.message()
                    ).also { res ->
                        StatisticsUtil.httpErrorLogEvent(
                            res.errorCode,
                            url,
                            res.toString()
                        )
                    }
                }
            } catch (e: Throwable) {
                // Statistics skip CancellationException, so a cancelled coroutine is not recorded
                // as an HTTP error.
                Resource.Error(throwable = e).also { res ->
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(res.errorCode, url, res.toString())
                    }
                }
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }

        Logger.i(
            TAG,
            "deleteConversation: resp=$resp, did=$dialogueId,storyId=$storyId,npcId=$npcId"
        )

        // Every branch above yields either a Success or an Error, so this cast holds. When the
        // server refuses, local messages are kept.
        if (resp !is Resource.Success<*>) {
            return ConversationDeleteRet(
                succeed = false,
                errorCode = (resp as Resource.Error).errorCode
            )
        }

        // Reached only after the server succeeded. The count is only logged: zero deleted rows
        // still returns succeed = true.
        val count = ChatDaoProvider.msgDao.deleteByDialogId(dialogueId)
        Logger.i(TAG, "deleteConversation: db count=$count")

        return ConversationDeleteRet(succeed = true, errorCode = null)
    }

    override suspend fun deleteConversation(
        dialogueId: String,
        storyId: String,
        npcId: String
    ): ConversationDeleteRet {
        return doDeleteConversation(dialogueId, storyId, npcId)
    }

    override suspend fun getRecentMsg(
        size: Int,
        msgType: Int
    ): MutableList<ChatMessage>? =
        withContext(Dispatchers.Default) {
            // Serve from the in-memory cache (the user's sent messages, type 1) when it holds enough messages
            val cacheRecentMsg = getRecentMessages()
            // Example: size 20 with 25 cached messages returns the cache's first 20. With 10
            // cached, or any msgType other than 1, the database is queried.
            if(msgType == 1 && cacheRecentMsg.size >= size){
                return@withContext cacheRecentMsg.take(size).toMutableList()
            }
            // The database query takes the type first and then the size.
            ChatDaoProvider.msgDao.getRecentMsg(msgType, size).toMutableList()
        }

    /**
     * Always reports the feature as available.
     */
    override fun intiAble() = true

    override fun showIntiDialog(
        activity: FragmentActivity,
        roleAvatar: String,
        data: IntiListResp,
        mgmInfo: MgmInfo?,
        cover: String?,
        npcId: String,
        npcName: String
    ) {
        // Passes every argument on unchanged.
        IntiLevelListDialog.show(activity,roleAvatar,data,mgmInfo,cover,npcId,npcName)
    }
}
