/*
 * Submits an image or video generation request for one chat message and keeps the chat UI in step
 * with it. The stored message is loaded, its output is backed up, and its first image or video
 * entry is reset to a pending state that is posted to vm.adventureUpdate before the network call.
 * The service response is folded into a Resource: both HTTP failures and body codes other than 200
 * become Resource.Error and are reported to StatisticsUtil. On error the backup is put back and a
 * failure is posted. On success the work is handed to SubmitImageCoroutine on Dispatchers.Default,
 * along with the same mutated entry and container. The function suspends, so it must run in a
 * coroutine, and a cancellation thrown by the submit call is rethrown.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.cache.ImgGen
import com.allarel.dawn.aigc.scene.chat.cache.ImgInfo
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG
import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_IMG_VIDEO
import com.allarel.dawn.aigc.scene.chat.http.CreateImageRsp
import kotlin.jvm.internal.Ref
import com.allarel.dawn.aigc.scene.chat.cache.ImgOutputConverter
import com.allarel.dawn.aigc.scene.chat.http.Arguments
import com.allarel.dawn.aigc.scene.chat.http.CreateImageRequest
import com.allarel.dawn.aigc.scene.chat.http.CreateVideoRequest
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SubmitMediaTask(
    msgId: String,
    isVideo: Boolean,
    vm: AdventureViewModel,
    position: Int,
    prompt: String,
    negativePrompt: String?,
    proMode: Boolean,
    roleId: String,
    finalPngUrl: String,
    worksId: String,
    clothes: RoleClothes?
) {
    // msg is null when no stored row matches. The request is still sent, but every UI post and
    // restore below is skipped.
    val msg =
        ChatDaoProvider.msgDao.getMsgById(msgId).firstOrNull()

    // 备份原始数据，提交失败时恢复
    val originalImgOutput =
        msg?.imgOutPut?.let {
            // The backup is rebuilt from its serialized form rather than shared, because the
            // object in msg.imgOutPut is edited in place further down.
            val converter = ImgOutputConverter()
            converter.parseJson(converter.toJson(it))
        }

    // Without stored output, a fresh container with state 3 and one empty ImgInfo is used. It is
    // only attached to msg when msg exists.
    var imgGen = msg?.imgOutPut
        ?: ImgGen(
            state = 3,
            imgs = mutableListOf(
                ImgInfo(
                    state = 0,
                    url = ""
                )
            )
        )

    // 取第一个图片或视频条目，没有则新建并加入列表
    var firstImgInfo =
        imgGen.imgs?.firstOrNull { it.mediaType == MEDIA_TYPE_IMG || it.mediaType == MEDIA_TYPE_IMG_VIDEO }
            ?: ImgInfo(
                state = 0,
                url = ""
            ).apply info@{
                // The list is copied before the entry is added. If imgs is null, the new list
                // holds only this entry, since `this` here is the ImgInfo.
                imgGen.imgs =
                    imgGen.imgs?.toMutableList()?.apply {
                        add(
                            this@info
                        )
                    } ?: mutableListOf(this)
            }

    if (msg != null) {
        if (isVideo) {
            // The video path sets videoStatus to 3 and clears videoUri, but leaves the entry's
            // image url and state as they were.
            firstImgInfo.videoStatus = 3
            firstImgInfo.videoUri = ""
        } else {
            firstImgInfo.state = 0
            firstImgInfo.url = ""
        }
        msg.imgOutPut = imgGen
        Log.d(
            "AdventureViewModel",
            "submit before output=${msg.imgOutPut}"
        )
        // postValue lets this run off the main thread. position tells the observer which row to
        // refresh, and the null state marks a pending update.
        vm.adventureUpdate.postValue(
            AdventureResult(
                msg,
                isImageCreate = false,
                null,
                position
            )
        )
    }

    // The outer try only guards building and sending the request. Response handling has its own
    // try below.
    val it: Resource<CreateImageRsp> =
        try {
            val api = vm.adventureService
            val arguments =
                Arguments(originalContent = prompt, imageUrl = negativePrompt)
            // For example, proMode = true sends cm = 2, and false sends 1.
            val cm = if (proMode) 2 else 1
            val resp =
                when (isVideo) {
                    true ->
                        api.submitVideo(
                            CreateVideoRequest(
                                22,
                                roleId,
                                msgId,
                                finalPngUrl,
                                worksId,
                                arguments,
                                cm,
                                clothes
                            )
                        )
                    else ->
                        api.submit(
                            CreateImageRequest(
                                4,
                                roleId,
                                msgId,
                                finalPngUrl,
                                worksId,
                                arguments,
                                cm,
                                clothes
                            )
                        )
                }
            // The request URL is captured once so every error path can report it, using an empty
            // string when the raw response has none.
            val errorUrlTemp =
                resp.raw()?.request?.url?.toUri()?.toString()
            try {
                if (resp.isSuccessful) {
                    val body = resp.body()
                    // Success needs both an HTTP 2xx and a body code of 200. For example, HTTP 200
                    // with body code 429 becomes Error(errorCode = 429, the localized 429 text,
                    // httpCode = 200).
                    if (body != null && body.code == 200) Resource.Success(
                        body.result
                    ) else {
                        // Body code 607 also sends a local broadcast. A failure to broadcast is
                        // only printed, so the Error is still returned.
                        if (body?.code == 607)
                            try {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(
                                        Intent(
                                            "intent.member.over.time"
                                        )
                                    )
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        Resource
                            .Error(
                                errorCode = body?.code,
                                errorMsg =
                                    when (body?.code) {
                                        429 ->
                                            getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)

                                        else -> body?.message
                                    },
                                httpCode = resp.code()
                            )
                            .also {
                                StatisticsUtil
                                    .httpErrorLogEvent(
                                        it.errorCode,
                                        errorUrlTemp ?: "",
                                        it.toString()
                                    )
                            }
                    }
                } else {
                    // For non-2xx responses, errorCode holds the HTTP status and httpCode is left
                    // unset.
                    Resource
                        .Error(
                            errorCode = resp.code(),
                            errorMsg =
                                when (resp.code()) {
                                    429 ->
                                        getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)

                                    else -> resp.message()
                                }
                        )
                        .also {
                            StatisticsUtil
                                .httpErrorLogEvent(
                                    it.errorCode,
                                    errorUrlTemp ?: "",
                                    it.toString()
                                )
                        }
                }
            } catch (e: Throwable) {
                // Exceptions thrown while the response is read become an Error here instead of
                // being rethrown. A CancellationException is wrapped too, but it is not sent to
                // statistics.
                Resource
                    .Error(throwable = e)
                    .also {
                        if (e !is CancellationException) {
                            StatisticsUtil
                                .httpErrorLogEvent(
                                    it.errorCode,
                                    errorUrlTemp ?: "",
                                    it.toString()
                                )
                        }
                    }
            }
        } catch (e: CancellationException) {
            // A cancellation is rethrown so the caller's coroutine stops instead of receiving an
            // Error result.
            throw e
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }

    when (it) {
        is Resource.Error -> {
            if (msg != null) {
                // This restores the pre-submit output, which is null when the message had none, so
                // the UI drops the pending marker it was shown.
                msg.imgOutPut = originalImgOutput
                Log.d(
                    "AdventureViewModel",
                    "submit fail output=${msg.imgOutPut}"
                )
                vm.adventureUpdate.postValue(
                    AdventureResult(
                        msg,
                        isImageCreate = false,
                        ImgState.Fail(it),
                        position
                    )
                )
            }
        }
        is Resource.Success<CreateImageRsp> ->
            withContext(Dispatchers.Default) {
                // withContext waits for submit() to return, so SubmitMediaTask finishes only after
                // that hand-off. The Ref holders wrap the same firstImgInfo and imgGen instances
                // edited above.
                SubmitImageCoroutine(
                    it,
                    msg,
                    msgId,
                    originalImgOutput,
                    vm,
                    position,
                    isVideo,
                    Ref.ObjectRef<ImgInfo>().apply { element = firstImgInfo },
                    Ref.ObjectRef<ImgGen>().apply { element = imgGen },
                    roleId
                ).submit()
            }
    }
}
