/*
 * Publishes a reward answer and loads reward tags through the lazily built IPublish service, each
 * inside viewModelScope. Both requests turn the Retrofit response into a Resource in the same way.
 * A non-2xx status becomes Error with the HTTP code, and 429 gets a localized message. A body code
 * of 0 becomes Success. Any other body code becomes Error, and 607 also sends a local broadcast. A
 * thrown exception becomes Error carrying the throwable. The result is then emitted on one of two
 * MutableSharedFlows that have no replay, so a collector must already be subscribed to receive it.
 */
package com.allarel.dawn.aigc.reward.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.base.utils.cleanMsgTxt
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.reward.AnswerRequestBean
import com.allarel.dawn.aigc.reward.http.api.IPublish
import com.allarel.dawn.aigc.reward.http.bean.RewardTag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class RewardAiEditModel: BaseNoMVIViewModel() {
    /**
     * Built on the first call to publish or requestRewardTag, not when the model is created.
     */
    private val apiService: IPublish by lazy { createApiService(IPublish::class.java) }
    /**
     * Without replay, an emission made while nothing is collecting is lost.
     */
    val requestTagLive = MutableSharedFlow<LiveState<List<RewardTag>>>()
    /**
     * Last tag list that loaded successfully; an error leaves the previous value in place.
     */
    var tags :List<RewardTag>? =null
    val answerPublishLive = MutableSharedFlow<LiveState<AnswerRequestBean>>()
    fun publish(rewardId: String?,
                uiMessage: UiMessage,
                activeId:String? =null,
                activeSource:String? =null,
                utmSource:String? = null) {
        // The click event is recorded before the request is even built, so it is logged whether or
        // not publishing succeeds. A null rewardId is sent here as the text "null" for both keys.
        StatisticsUtil.clickEvent(
            PageIds.PAGER_ID_AI_CHAT_REWARD_ANSWER,
            "发布回答",
            mutableMapOf(
                "rewardType" to rewardId.toString(),
                "utm_source" to (utmSource?:""),
                "reward_id" to rewardId.toString(),
            ))

        // LinkedHashMap keeps the keys in insertion order in the request body.
        val params = LinkedHashMap<String, Any>().apply {
            put("genreType", 1)
            put("chatbotMessageID", uiMessage.messageId?:"")
            // Unlike rewardId, these two keys are left out entirely when null, rather than sent as
            // empty strings.
            activeSource?.let { put("source", it) }//针对活动来源才有值
            activeId?.let { put("sourceBizID", it) }//针对活动来源才有值
            put("rewardId", rewardId ?: "") //赏金ID
            // A title is taken only when messageOz is a StoryOz; for any other type an empty
            // string goes through cleanMsgTxt.
            put("title", ((uiMessage.messageOz as? StoryOz)?.title ?: "").cleanMsgTxt())
            val contentBlockList = ArrayList<Map<String, Any>>()
            // Null blocks leave contentBlockList empty, so the key is omitted further down.
            uiMessage.blocks?.apply {
                forEach { block ->
                    val shotInfo = LinkedHashMap<String, Any>()
                    // For example, a block with shotId "s1" and two images becomes {contentID:
                    // "s1", title, content, imageInfoList: [{ossKey}, {ossKey}]}. Any null id or
                    // text becomes "".
                    shotInfo["contentID"] = block.shotId ?: ""
                    shotInfo["title"] =  (block.blockName ?: "").cleanMsgTxt()
                    shotInfo["content"] =  (block.blockContent ?: "").cleanMsgTxt()
                    val imageInfoList = ArrayList<Map<String, Any>>()
                    block.imgs?.forEach { img ->
                        val fileInfo = LinkedHashMap<String, Any>()
                        fileInfo["ossKey"] = img.ossFiledId ?: ""
                        imageInfoList.add(fileInfo)
                    }
                    // A block without images carries no imageInfoList key at all, rather than an
                    // empty list.
                    if (imageInfoList.size > 0) {
                        shotInfo["imageInfoList"] = imageInfoList
                    }
                    contentBlockList.add(shotInfo)
                }

            }
            if (contentBlockList.size > 0) {
                put("contentBlockList", contentBlockList)
            }
        }
        viewModelScope.launch {
            // The outer catch handles exceptions thrown by the call itself, before a url exists,
            // so those failures become Error without a statistics log. The inner catch logs them
            // with the url.
            val resource = try {
                val response = apiService.publish(params)
                val url = response.raw().request.url.toUri().toString()
                try {
                    if (!response.isSuccessful) {
                        // A 429 builds Error from the status and the localized text. Other failing
                        // statuses pass the HTTP code and message in the third and fourth
                        // arguments.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A 2xx response with a null body also lands in the error branch, with a
                        // null body code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // A failure while broadcasting is only printed, so the Error is
                                // still returned and emitted.
                                if (body?.code == 607) {
                                    // membership expired
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A body code of 429 is given the same localized message as HTTP 429.
                            // Other codes keep the server's msg, which may be null.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // A cancellation is not sent to statistics but is still turned into an Error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            // A Success whose data is null emits nothing, so collectors get no answer for that
            // call.
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        answerPublishLive.emit(LiveState.Success(it))
                    }
                }
                is Resource.Error -> {
                    answerPublishLive.emit(LiveState.Error(resource))
                }
            }
        }
    }
    /**
     * Follows the same conversion as publish, with no request body. On success it also stores the
     * list in tags.
     */
    fun requestRewardTag() {
        viewModelScope.launch {
            val resource = try {
                val response = apiService.getRewardTag()
                val url = response.raw().request.url.toUri().toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    // membership expired
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    resource.data?.let {
                        // tags is updated before the emission, so a collector that reads tags on
                        // Success sees the new list.
                        tags = it
                        Logger.d("AAA", "on publish success =$it")
                        requestTagLive.emit(LiveState.Success(it))
                    }
                }
                is Resource.Error -> {
                    Logger.d("AAA", "on publish error result=$resource")
                    requestTagLive.emit(LiveState.Error(resource))
                }
            }
        }

    }
}
