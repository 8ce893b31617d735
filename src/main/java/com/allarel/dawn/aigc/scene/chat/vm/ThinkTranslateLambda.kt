/*
 * Requests a server translation of a model message's text and reports the result through the view
 * model's translateState flow. Invoke marks the message as translating, sends a ThinkTranslateReq
 * built from the session's ids and the message text, and turns the Retrofit response into a
 * Resource.Success or Resource.Error. Errors show a toast and are emitted as TranslateState.Error.
 * Non-empty translated text is stored through the message DAO before TranslateState.Succeed is
 * emitted.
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
import com.allarel.dawn.aigc.role.ThinkTranslateReq
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.TranslateState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent

import java.util.concurrent.CancellationException

class ThinkTranslateLambda(private val message: UiMessage, private val model: ChatViewModel, private val resp: ChatOpenResp) {
    suspend operator fun invoke() {
        message.translating = true
        // The outer catch handles failures while building or sending the request, such as network
        // errors or cancellation. These become a Resource.Error and are not logged to statistics.
        val resource = try {
            val response = model.http.thinkTranslate(
                ThinkTranslateReq(
                    dialogueId = resp.dialogueId.orEmpty(),
                    npcId = resp.npcId.orEmpty(),
                    storyId = resp.storyId.orEmpty(),
                    modelMessageId = message.message.messageId,
                    message = (message.message.content as? TextMessageContent)?.content.orEmpty(),
                )
            )
            // The request URL is kept only to tag statistics events, and an empty string is logged
            // when it can't be resolved.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP 2xx status and a body code of 200, so HTTP 200
                    // with body code 429 still takes the error branch.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        // 607: membership expired, let the app know
                        try {
                            // A failed broadcast is swallowed so it cannot stop the error from
                            // being built.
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
                        // The error keeps both the body code and the HTTP status, so a body-level
                        // error under HTTP 200 carries both.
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
                // A cancellation still yields an error value but is not reported to statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url.orEmpty(), error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
        Logger.d("ChatViewModel", "translate:$resource")
        if (resource !is Resource.Success) {
            // Every non-success path above produces a Resource.Error, so this cast holds.
            resource as Resource.Error
            showToast(resource.toString())
            model.translateState.emit(TranslateState.Error(message, resource))
            return
        }

        // Null or empty text skips the database write, but Succeed is still emitted with an empty
        // string.
        val translatedText = resource.data as String?
        if (!translatedText.isNullOrEmpty()) {
            val ret = ChatDaoProvider.msgDao.updateThinkTranslate(
                msgId = message.message.messageId,
                newContent = translatedText
            )
            Logger.d("ChatViewModel", "translate: dbRet=${ret}")
        }

        model.translateState.emit(TranslateState.Succeed(message, translatedText.orEmpty()))
    }
}
