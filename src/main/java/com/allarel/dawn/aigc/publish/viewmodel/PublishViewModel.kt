/*
 * Loads a page of the current role's music list and publishes a role dynamic (text plus uploaded
 * images or a video), reporting both through one single-event LiveData. Each public method
 * launches a coroutine in viewModelScope, calls the lazily created service, and maps the response
 * to Resource.Success or Resource.Error. The mapping is the same in both: HTTP 429 gets a
 * localized message, business code 607 sends a member-expired local broadcast, and
 * non-cancellation failures are logged to statistics. The mapped result is then posted as a
 * PublishUiState. Publishing first uploads the media through PicUploadUtils and only then builds
 * the request from the uploaded paths.
 */
package com.allarel.dawn.aigc.publish.viewmodel

import android.content.Intent

import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import com.luck.picture.lib.fork.ossVideoCoverPath
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.publish.Media
import com.allarel.dawn.aigc.publish.RoleDynamicBean
import com.allarel.dawn.aigc.publish.bean.MusicRecordRequestBody
import com.allarel.dawn.aigc.publish.http.IPublishService
import com.allarel.dawn.aigc.role.CreateRoleBean

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

class PublishViewModel : BaseNoMVIViewModel() {
    /**
     * Created on first access through createApiService from the base class.
     */
    val service: IPublishService by lazy {
        createApiService(
            IPublishService::class.java
        )
    }

    /**
     * Results come from coroutines and are sent with postValue, so posting works whichever
     * dispatcher the coroutine runs on.
     */
    val publishLiveData = SingleLiveEvent<PublishUiState>()

    // 获取当前角色音乐列表
    fun getMusicList(currentPage:Int) {
        // Runs on Dispatchers.IO, so the request, the broadcast and the statistics calls stay off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Page size is fixed at 100. currentPage is passed back in the success state so the
            // observer knows which page arrived.
            val musicRecordRequestBody = MusicRecordRequestBody(currentPage = currentPage, pageSize = 100)
            // The outer catch covers failures of the call itself, such as a thrown network
            // exception. Those errors are returned without a statistics event, unlike the inner
            // catch.
            val httpResult = try {
                val response = service.getMusicList(musicRecordRequestBody)
                // The URL is read from the raw OkHttp request only for the statistics events. A
                // missing URL is reported as an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // An HTTP 429 gets the localized rate-limit text. Any other HTTP failure
                        // keeps the status code and the reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Business success needs both a body and code 0. For example, HTTP 200
                        // with body code 607 takes the error branch.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // 会员过期通知
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Business code 429 is also shown with the localized text. Otherwise
                            // the server's msg is used, which may be null.
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // A cancelled coroutine, for example when the ViewModel is cleared, still
                    // yields an error but is not reported to statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            // A success whose data is null posts nothing, so the observer gets no callback for it.
            if (httpResult is Resource.Success) {
                val musicRecordData=httpResult.data
                if(musicRecordData!=null) {
                    publishLiveData.postValue(PublishUiState.getMusicListSuccess(musicRecordData, currentPage))
                }
            } else if (httpResult is Resource.Error) {
                publishLiveData.postValue(PublishUiState.getMusicListFailed(httpResult))
            }
        }
    }

    /**
     * Replaces the base client with the pool's long-timeout client for every call made through
     * this service.
     */
    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }
    // 发布图文、视频接口
    fun roleDynamicPublic(content:String, isPublic:Boolean, role: CreateRoleBean, musicUrl:String?, medias:List<LocalMedia>?)
    {
        // Uses viewModelScope's default dispatcher, unlike getMusicList, which switches to IO.
        viewModelScope.launch {
            // A null npcId becomes an empty string in the request.
            val params= RoleDynamicBean(role.npcId?:"")
            params.dynamicContent=content
            params.musicUrl=musicUrl
            //先将图片或者视频上传到图库
            val isUploadPics= PicUploadUtils.uploadImages(medias)
            if(!isUploadPics)
            {
                publishLiveData.postValue(
                    PublishUiState.PublishPicFailed(
                        Resource.Error(-1, "图片上传失败，请重试")
                    )
                )
                return@launch
            }
            var mediaType = 0
            val mediaList = mutableListOf<Media>()
            var videoUrl = ""
            medias?.let {
                // Each picked item becomes one Media for the role. Video items carry the video
                // path plus their cover as imageUrl, and all other items carry only imageUrl.
                it.forEach {
                    val media = Media(role.npcId)
                    if (PictureMimeType.isHasVideo(it.mimeType)) {
                        mediaType = 1
                        media.mediaType = mediaType
                        media.videoUri = it.ossPath
                        media.imageUrl = it.ossVideoCoverPath
                        videoUrl = it.ossPath ?: ""
                    } else {
                        mediaType = 0
                        media.mediaType = mediaType
                        media.imageUrl = it.ossPath
                    }
                    mediaList.add(media)
                }
            }
            Logger.d("PublishViewModel", "medias=$medias")
            // The request is switched to video type 1 if any video had a non-empty ossPath. If
            // there are several videos, the last one's path wins. Example: for [image, video],
            // params.mediaType is 1, params.videoUri is the video's path, and images holds two
            // entries.
            if(videoUrl.isNotEmpty()) {
                params.mediaType = 1
                params.videoUri = videoUrl
            }
            params.images = mediaList
            // Error mapping mirrors getMusicList, except that non-429 HTTP failures are built with
            // the two-argument Resource.Error.
            val httpResult = try {
                val response = service.roleDynamicPublish(params)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // This endpoint signals success with code 200 and returns its payload in
                        // result, whereas the music list uses code 0 and data.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 会员过期通知
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                // The failure text comes from the body's message field, not msg as
                                // in getMusicList.
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            Logger.d("PublishViewModel", "httpResult=$httpResult")
            // Unlike getMusicList, success is posted even when result is null.
            if (httpResult is Resource.Success) {
                publishLiveData.postValue(
                    PublishUiState.PublishSuccess(httpResult.data)
                )
            } else if (httpResult is Resource.Error) {
                publishLiveData.postValue(
                    PublishUiState.PublishFailed(httpResult)
                )
            }
        }
    }
}
