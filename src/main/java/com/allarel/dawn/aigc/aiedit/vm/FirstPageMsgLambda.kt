/*
 * Builds the opening chat messages for the AI edit screen. For pages that are neither story nor
 * story-set, it calls createInspiration and converts the Retrofit response to a Resource through
 * processResponse. On success it emits one or two received UiMessages on msgFlow, then sends the
 * dialogue id with true on chatLoadEnd. On failure it sends an empty id with false. Story pages
 * are handed to doStoryStart, and story-set pages only report failure.
 */
package com.allarel.dawn.aigc.aiedit.vm

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.InspireCreateReq
import com.allarel.dawn.aigc.aiedit.http.InspireCreateRes
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.util.generalNewDigest
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString

import java.util.concurrent.CancellationException

import retrofit2.Response

/**
 * Returns Success only when the HTTP call succeeded and the body code is 200; every other outcome
 * becomes Error, and all errors except cancellations are reported to StatisticsUtil with the
 * request URL.
 */
private suspend fun AiEditViewModel.processResponse(response: Response<*>): Resource<*> {
    val url = response.raw().request.url.toUri().toString()
    return try {
        if (response.isSuccessful) {
            // A null body casts to null, so it falls into the Error branch with a null code and
            // message.
            val baseRet = response.body() as NewApiResponse<*>?
            if (baseRet?.code == 200) {
                Resource.Success(baseRet.result)
            } else {

                // Body code 607 also sends a local broadcast before the error is returned; a
                // failure while broadcasting is only printed, so the result stays the same.
                if (baseRet?.code == 607) {
                    try {
                        val intent = Intent("intent.member.over.time")
                        LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                Resource.Error(
                    baseRet?.code,
                    baseRet?.message.run {
                        // For body code 429 the localized string replaces the server message;
                        // otherwise the server message is kept, even if it is null.
                        if (baseRet?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            this
                        }
                    },
                    response.code()
                ).also {
                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                }
            }
        } else {
            // When the HTTP call fails, the HTTP status becomes the error code.
            Resource.Error(
                response.code(),
                if (response.code() == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    response.message()
                }
            ).also {
                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
            }
        }
    } catch (e: Throwable) {
        // A thrown exception, such as a ClassCastException from a body that is not NewApiResponse,
        // becomes an Error; a cancellation is returned but not logged.
        Resource.Error(throwable = e).also {
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
            }
        }
    }
}


internal suspend fun AiEditViewModel.firstPageMsgLambda(param: AiRoleId) {
    val isAigcPage = param.isStoryModel
    val isAigcSetPage = param.isStorySetModel
    if (!isAigcPage && !isAigcSetPage) {
        // This try covers exceptions thrown by createInspiration itself, which happen before
        // processResponse's own catch can run.
        val res = try {
            processResponse(
                http.createInspiration(
                    InspireCreateReq(
                        businessType = param.businessType,
                        recordId = param.recordId,
                        inputContent = param.inputContent,
                        aigcStoryRecordId = param.storyRecordId
                    )
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of emitting a failure.
            if (e is CancellationException) throw e
            Resource.Error(throwable = e)
        }
        Logger.i(TAG, "getFirstPageMsg: msgRet=$res")
        if (res is Resource.Success) {
            val msgArray = ArrayList<UiMessage>()

            msgArray += UiMessage(Message().apply {
                digest = generalNewDigest()
                direction = MessageDirection.Receive
                // The greeting is chosen in this order: businessType 2, then businessType 3, then
                // a non-empty recordId. For example, businessType 3 with a recordId still gets the
                // inspiration text, because that case is checked first.
                txtContent = when {
                    param.businessType == 2 -> getString(R.string.Bounty_release_Inspiration_Workshop_Text1_150)
                    param.businessType == 3 -> getString(R.string.Creative_Workshop_Inspiration_Text1_150)
                    param.recordId.isNullOrEmpty().not() -> getString(R.string.Creative_Workshop_Reenter_150)
                    else -> getString(R.string.Creative_Workshop_Inspiration_Text1_150)
                }
                uiMsgType = 0
                // If the response data is null, each of these extras is set to null.
                val inspiration = res.data as InspireCreateRes?
                setExt("prologue", inspiration?.prologue)
                setExt("icon", inspiration?.icon)
                setExt("key", inspiration?.key)
                setExt("link_name", inspiration?.linkName)
            })
            val lastMessage = (res.data as InspireCreateRes?)?.message?.content

            // A second message is added only when the response carries non-empty message content,
            // and its messageId is recorded through addInspireSaved.
            if (!lastMessage.isNullOrEmpty()) {

                msgArray += UiMessage(
                    Message().apply {
                        digest = generalNewDigest()
                        direction = MessageDirection.Receive
                        setExt("has_think", "false")
                        setExt("group_id", (res.data as InspireCreateRes?)?.message?.groupTag)
                        txtContent = (res.data as InspireCreateRes?)?.message?.content
                        messageId = (res.data as InspireCreateRes?)?.message?.messageId
                        uiMsgType = 3
                    },
                    false, false, false, false, false, false, false, false, false, 4
                )

                val messageId = (res.data as InspireCreateRes?)?.message?.messageId

                addInspireSaved(messageId)
            }

            // The list always holds the greeting, so the flag lands on either the greeting or the
            // second message.
            msgArray.lastOrNull()?.isLast = true

            Logger.i(
                TAG,
                "getFirstPageMsg: oriSize=${msgArray.size}, lastSeq=${msgArray.lastOrNull()}"
            )

            // msgFlow receives the list before chatLoadEnd reports completion; a missing
            // dialogueId is sent as an empty string.
            msgFlow.emit(msgArray)
            chatLoadEnd.emit(((res.data as InspireCreateRes?)?.dialogueId ?: "") to true)
        } else {
            chatLoadEnd.emit("" to false)
        }
    } else if (isAigcPage) {

        // This changes the caller's param so that doStoryStart sees recordId as storyRecordId.
        param.storyRecordId = param.recordId

        doStoryStart(param)

    } else {
        chatLoadEnd.emit("" to false)
    }
}
