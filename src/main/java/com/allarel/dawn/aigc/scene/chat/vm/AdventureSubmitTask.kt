/*
 * Sends an animation-generation request for one message and updates its cached images around the
 * call. It first snapshots the current image output. It then pads the cartoon entries up to count,
 * marks them pending, and posts that state right away. The HTTP response becomes a
 * Resource.Success or a Resource.Error. A success goes to AdventureImgPersist on
 * Dispatchers.Default. An error puts back the snapshot and posts a failure state.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgGen
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.http.CreateAnimArguments
import com.allarel.dawn.aigc.scene.chat.http.CreateAnimRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdventureSubmitTask(
    msgId: String,
    count: Int,
    viewModel: AdventureViewModel,
    index: Int,
    sourcePhotoPrompt: String,
    sourcePhotoNegativePrompt: String,
    isHd: Boolean,
    source: String,
    tempTaskId: String,
    sessionId: String,
) {
    // When no row matches, no UI update is posted here or in the failure branch.
    val chatCache = ChatDaoProvider.msgDao.getMsgById(msgId).firstOrNull()
    val imgOutputConverter = ImgOutputConverter()
    // The JSON round trip builds a separate copy, so the resets below do not change the snapshot
    // used to roll back.
    val oldChatCache = chatCache?.imgOutPut?.let {
        imgOutputConverter.parseJson(imgOutputConverter.toJson(it))
    }
    var imgOutput = chatCache?.imgOutPut ?: ImgGen(3, mutableListOf())
    var imgs = imgOutput.imgs?.filter {
        it.mediaType == MEDIA_TYPE_CARTOONS
    }
    // Padding example: count 4 with one existing cartoon entry gives addSize 3, so three
    // ImgInfo(0, "", 2) are appended. If there are already count or more cartoon entries, nothing
    // is added or removed.
    if ((imgs?.size ?: 0) < count) {
        val temp = imgOutput.imgs?.toMutableList() ?: mutableListOf()
        val addSize = count - (imgs?.size ?: 0)
        for (k in 0 until addSize) {
            temp.add(ImgInfo(0, "", 2))
        }
        // After padding, imgs holds the whole list, including non-cartoon entries, which is why it
        // is filtered again below.
        imgs = temp
        imgOutput.imgs = imgs
    }
    // 同步刷新
    chatCache?.let {
        imgs?.filter {
            it.mediaType == MEDIA_TYPE_CARTOONS
        }?.forEachIndexed { itemNum, imgInfo ->
            imgInfo.itemNum = itemNum
            imgInfo.state = 0
            imgInfo.url = ""
        }
        it.imgOutPut = imgOutput
        Log.d("AdventureViewModel", "submit before output=${it.imgOutPut}")
        viewModel.adventureUpdate.postValue(
            AdventureResult(
                it,
                false,
                null,
                index
            )
        )
    }
    // The outer catch handles exceptions thrown by the request itself. It rethrows cancellation so
    // the coroutine can stop, and wraps every other exception as an error.
    val resource = try {
        val result = viewModel.adventureService.submitAnime(
            CreateAnimRequest(
                23,
                source,
                msgId,
                tempTaskId,
                sessionId,
                CreateAnimArguments(
                    originalContent = sourcePhotoPrompt,
                    imageUrl = sourcePhotoNegativePrompt,
                ),
                if (isHd) 2 else 1,
            )
        )
        // The request URL is kept only for error logging, and a missing URL is logged as an empty
        // string.
        val url = result.raw()?.request?.url?.toUri()?.toString()
        try {
            if (result.isSuccessful) {
                val body = result.body()
                // A 2xx HTTP response is a success only when the body code is 200. Any other body
                // code becomes an error that carries both the body code and the HTTP code.
                if (body?.code == 200) {
                    Resource.Success(body.result)
                } else {
                    try {
                        // Body code 607 also sends a local broadcast. If the broadcast throws, the
                        // exception is only printed, so the error is still built.
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                Intent("intent.member.over.time")
                            )
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // For body code 429, the server message is replaced by a localized string.
                    val errorMsg =  if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.message
                    }
                    Resource.Error(body?.code, errorMsg, result.code())
                }
            } else {
                // Non-2xx responses use the HTTP status. Status 429 gets the same localized
                // message.
                if (result.code() == 429) {
                    Resource.Error(
                        errorCode = result.code(),
                        errorMsg = getString(R.string.Network_Response_Error_429)
                    )
                } else {
                    Resource.Error(result.code(), result.message())
                }
            }.also {
                // Every error built from a response is reported to statistics along with the URL.
                if (it is Resource.Error) {
                    StatisticsUtil.httpErrorLogEvent(
                        it.errorCode,
                        url.orEmpty(),
                        it.toString()
                    )
                }
            }
        } catch (e: Throwable) {
            // Exceptions thrown while reading the response become an error. Cancellation is not
            // reported to statistics here, but it is still turned into an error rather than
            // rethrown.
            Resource.Error(throwable = e).also {
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(
                        it.errorCode,
                        url.orEmpty(),
                        it.toString()
                    )
                }
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Resource.Error(throwable = e)
    }
    if (resource is Resource.Success) {
        withContext(Dispatchers.Default) {
            AdventureImgPersist(
                resource,
                chatCache,
                msgId,
                oldChatCache,
                viewModel,
                index,
                imgs,
                imgOutput,
                source
            )
        }
    } else if (resource is Resource.Error) {
        // On failure, the snapshot taken before submitting replaces the pending placeholders, and
        // ImgState.Fail carries the error to observers.
        chatCache?.let {
            it.imgOutPut = oldChatCache
            Log.d("AdventureViewModel", "submit fail output=${it.imgOutPut}")
            viewModel.adventureUpdate.postValue(
                AdventureResult(
                    it,
                    false,
                    ImgState.Fail(resource),
                    index
                )
            )
        }
    }
}
