/*
 * Publishes a bounty answer by uploading the picked media, building a request from the first media
 * item and the reward parameters, posting it, and reporting the outcome on a shared flow. Each
 * publish call launches one coroutine that runs these steps in order, and the request is only
 * built after the upload succeeds. Server and transport results are folded into a Resource.Success
 * or Resource.Error, and error codes are logged to statistics.
 */
package com.allarel.dawn.aigc.reward.answer

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import com.luck.picture.lib.fork.ossVideoCoverPath
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam
import com.allarel.dawn.aigc.reward.http.api.HttpService
import com.allarel.dawn.aigc.reward.http.bean.MediaContent
import com.allarel.dawn.aigc.reward.http.bean.MediaImage
import com.allarel.dawn.aigc.reward.http.bean.MediaVideo
import com.allarel.dawn.aigc.reward.http.bean.PublishAnswerMediaReq
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

private const val TAG = "AnswerPublishMediaViewModel"

/**
 * 发布答案的 ViewModel.
 */
class AnswerPublishMediaViewModel : BaseNoMVIViewModel() {
    /**
     * Hook from the base view model, returning the pool's long-timeout client.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * Built lazily, so the API service is created on the first publish call.
     */
    private val http by lazy { createApiService(HttpService::class.java) }

    /**
     * Shared flow with no replay or buffer, so emit suspends until current collectors take the
     * state, and a state emitted while nothing collects is lost.
     */
    val publishState by lazy { MutableSharedFlow<AnswerMediaPublishState>() }

    fun publish(input: String, reward: AnswerMediaPublishParam, medias: List<LocalMedia>) {
        Logger.i(TAG, "publish: input=$input, reward=$reward, medias=$medias")
        viewModelScope.launch {
            // The upload runs before any request is built, and a false result stops everything
            // below.
            val imgRet = PicUploadUtils.uploadImages(medias)
            Logger.i(TAG, "publish: imgRet=$imgRet")
            // An empty list fails the same way, so no request is ever sent without a media block.
            if (!imgRet || medias.isEmpty()) {
                val errorMsg = getString(R.string.Bounty_Answerfeedback_Fail_150)
                publishState.emit(AnswerMediaPublishState.Failed(Resource.Error(errorMsg = errorMsg)))
                return@launch
            }
            val list = mutableListOf<MediaContent>()
            // Only the first media item is sent, with the input text in the same block, and any
            // further items are ignored.
            medias.getOrNull(0)?.let { media ->
                val text = input
                // A video block carries the video key and its cover key and no images, while an
                // image block carries a one-item image list and no video.
                if (PictureMimeType.isHasVideo(media.mimeType)) {
                    list.add(
                        MediaContent(
                            text, null, MediaVideo(
                                videoId = media.ossPath, frontImageOssKey = media.ossVideoCoverPath
                            )
                        )
                    )
                } else {
                    list.add(
                        MediaContent(
                            text, mutableListOf<MediaImage>().apply {
                                add(MediaImage(media.ossPath))
                            }, null
                        )
                    )
                }
            }
            val publishAnswerMediaReq = PublishAnswerMediaReq(
                rewardId = reward.rewardId,
                contentBlockList = list,
                genreType = reward.mediaType,
                source = reward.activeSource,
                sourceBizID = reward.activeId,
            )
            // The outer catch covers exceptions thrown by the call itself and does not log to
            // statistics. The inner catch covers failures while reading the response.
            val httpResult = try {
                val response = http.publishAnswer(publishAnswerMediaReq)
                // Kept for statistics logging; when it is null, an empty string is logged.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Only a present body with code 0 counts as success, so an HTTP 200
                        // carrying any other code, or no body, becomes an Error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: membership expired, notify the app
                            try {
                                // A broadcast failure is swallowed so that the error result is
                                // still built and returned.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Body code 429 gets the localized rate-limit text, and other codes
                            // keep the server's msg, which may be null.
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            // Holds both the body code and the HTTP status, so a 200 reply with
                            // body code 607 keeps both values.
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // A transport-level 429 also maps to the localized rate-limit text, and
                        // other statuses keep the HTTP reason message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Cancellation is kept out of the statistics but still becomes an Error
                    // result.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            Logger.i(TAG, "httpResult=$httpResult")
            if (httpResult is Resource.Success) {
                showToast(R.string.Role_publish_dynamic_success_toast)
                val answerMediaResp = httpResult.data
                // A missing or non-numeric id falls back to 0, so "abc" gives 0 and "42" gives 42.
                val answerId = AnswerId(
                    id = answerMediaResp?.id?.toLongOrNull() ?: 0,
                    rewardId = reward.rewardId
                )
                AiEditManager.closeAiEdit()
                publishState.emit(AnswerMediaPublishState.Succeed(answerId))
            } else if (httpResult is Resource.Error) {
                publishState.emit(AnswerMediaPublishState.Failed(httpResult))
            }
        }
    }
}
