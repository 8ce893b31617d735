/*
 * Holds the state of an adventure publishing screen and sends its publish requests. The state is a
 * scroll view reference and two heights for the layout, one shared AdventureBean edited in place
 * and pushed through a one-shot LiveData, and a selected media item. Each publish method calls
 * httpRequest, which turns the Retrofit response into Resource.Success or Resource.Error. The
 * result is posted as a PublishUiState to publishLiveData or publishBizLiveData.
 * roleAdventurePublic uploads the optional media first and sends the request only if the upload
 * reports success.
 */
package com.allarel.dawn.aigc.scene.adventure.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.base.widget.CustomKeyBordNestScrollView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.fork.ossPath
import com.luck.picture.lib.fork.ossVideoCoverPath
import com.allarel.dawn.aigc.picselect.lib.utils.PicUploadUtils
import com.allarel.dawn.aigc.role.AdventureBean
import com.allarel.dawn.aigc.role.AdventureResult
import com.allarel.dawn.aigc.role.BizCreateReq
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.Media
import com.allarel.dawn.aigc.scene.adventure.http.IAdventureService
import com.allarel.dawn.aigc.scene.adventure.http.PublishUiState
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Response
import java.util.concurrent.CancellationException

class AdventureViewModel : BaseNoMVIViewModel() {

    /**
     * A view is held inside the ViewModel, so the lint warning is suppressed. The reference stays
     * until setScrollView is called again, for example with null.
     */
    @SuppressLint("StaticFieldLeak")
    private var scrollView:CustomKeyBordNestScrollView ?= null
    /**
     * These heights are only stored and returned for the view layer; nothing in this class reads
     * them.
     */
    private var bottomBarHeight = 0
    private var scrollAvailableHeight = 0

    fun getScrollView(): CustomKeyBordNestScrollView? {
        return scrollView
    }

    fun setScrollView(scrollView:CustomKeyBordNestScrollView?) {
        this.scrollView = scrollView
    }

    fun getBottomBarHeight(): Int {
        return bottomBarHeight
    }

    fun setBottomBarHeight(height:Int) {
        this.bottomBarHeight = height
    }

    fun getScrollAvailableHeight(): Int {
        return scrollAvailableHeight
    }

    fun setScrollAvailableHeight(height:Int) {
        this.scrollAvailableHeight = height
    }

    /**
     * notifyDataChange posts the same adventureBean instance, so observers get the live object
     * rather than a copy.
     */
    private val dataChangeLiveData = SingleLiveEvent<AdventureBean>()
    /**
     * One bean lives as long as the ViewModel. roleAdventurePublic writes npcId and storyImages
     * into it and sends it, so edits made through getAdventureBean go into that request.
     */
    private val adventureBean = AdventureBean("")

    private var selectMedia: LocalMedia ?= null

    fun getSelectMedia(): LocalMedia? {
        return selectMedia
    }

    fun setSelectMedia(media: LocalMedia?) {
        this.selectMedia = media
    }

    fun getDataChangeLiveData(): SingleLiveEvent<AdventureBean> {
        return dataChangeLiveData
    }

    fun getAdventureBean(): AdventureBean {
        return adventureBean
    }

    /**
     * postValue can be called from any thread; if it is posted several times before the main
     * thread runs, observers see only the last post.
     */
    fun notifyDataChange(){
        dataChangeLiveData.postValue(adventureBean)
    }

    /**
     * Created on first use, with the client returned by getOKHttpClient.
     */
    val service: IAdventureService by lazy {
        createApiService(IAdventureService::class.java)
    }

    override fun getOKHttpClient(): OkHttpClient {
        return OKHttpPool.instance.getLongTimeOkHttpClient()
    }

    /**
     * Runs the request and maps the response to a [Resource], reporting failures.
     */
    private suspend inline fun <T> httpRequest(api: suspend () -> Response<NewApiResponse<T>>): Resource<*> {
        // The outer catch covers failures thrown by api() itself, such as network errors. It
        // returns an Error that carries only the throwable and logs nothing.
        try {
            val response = api()
            // Read null-safely for the error log; an empty string is logged when no URL is
            // available.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            return try {
                // For a non-2xx HTTP status, 429 gets a localized message and any other code uses
                // the HTTP reason phrase.
                if (!response.isSuccessful) {
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    return error
                }
                val body = response.body()
                // Success needs both a body and a body code of 200. For example, HTTP 200 with
                // body code 500 falls through to the error path below.
                if (body != null && body.code == 200) {
                    return Resource.Success(body.result)
                }
                val code = body?.code
                // The broadcast has its own try, so a failure while sending it still lets the
                // error result be returned.
                try {
                    // 607: membership expired
                    if (code == 607) {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                            .sendBroadcast(Intent("intent.member.over.time"))
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                val message = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                } else {
                    body?.message
                }
                // Holds the body code, the message and the HTTP status. When the body is null, the
                // code and message are null.
                val error = Resource.Error(body?.code, message, response.code())
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                error
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Failures while reading the response become an Error; cancellations are not
                // logged.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            return Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * Receives results from both roleAdventurePublic and roleAdventureNewPublic.
     */
    val publishLiveData= SingleLiveEvent<PublishUiState>()
    /**
     * 发布
     */
    fun roleAdventurePublic(isPublic: Boolean = true, role: CreateRoleBean, media: LocalMedia?) {
        viewModelScope.launch {
            // Set before the upload, so the shared bean keeps this npcId even if the upload fails.
            adventureBean.npcId = role.npcId
            if (media != null){
                // On a false result, PublishPicFailed with code -1 is posted and no publish
                // request is sent.
                val hasReadyUpload= PicUploadUtils.uploadImages(mutableListOf(media))
                if (!hasReadyUpload) {
                    publishLiveData.postValue(
                        PublishUiState.PublishPicFailed(
                            Resource.Error(-1,"图片上传失败，请重试")
                        )
                    )
                    return@launch
                }else{
                    val medias = arrayListOf<Media>()
                    val mediaItem = Media(role.npcId)
                    // A video stores its uploaded path as videoUri and its cover as imageUrl, with
                    // mediaType 1. An image stores its path as imageUrl, with mediaType 0.
                    if (PictureMimeType.isHasVideo(media.mimeType)) {
                        mediaItem.mediaType = 1
                        mediaItem.videoUri = media.ossPath
                        mediaItem.imageUrl = media.ossVideoCoverPath
                    }else{
                        mediaItem.mediaType = 0
                        mediaItem.imageUrl = media.ossPath
                    }
                    medias.add(mediaItem)
                    // Replaced with a one-item list. When media is null, storyImages keeps
                    // whatever the bean already held, possibly from an earlier call.
                    adventureBean.storyImages = medias
                }
            }
            val httpResult= httpRequest {
                service.roleDynamicStory(adventureBean)
            }
            Logger.d("PublishViewModel","httpResult=$httpResult")
            // The untyped data is cast to AdventureResult?. A result that is neither Success nor
            // Error posts nothing.
            if (httpResult is Resource.Success){
                publishLiveData.postValue(PublishUiState.PublishSuccess(httpResult.data as AdventureResult?))
            }else if (httpResult is Resource.Error){
                publishLiveData.postValue(PublishUiState.PublishFailed(httpResult))
            }
        }
    }

    /**
     * 发布
     */
    val publishBizLiveData= SingleLiveEvent<PublishUiState>()


    /**
     * Sends the given request unchanged, with no upload, and posts to publishBizLiveData so
     * observers of publishLiveData do not see it.
     */
    fun bizRoleAdventureNewPublic(bizadventureBean: BizCreateReq) {
        viewModelScope.launch {
            val httpResult= httpRequest {
                service.bizCreate(bizadventureBean)
            }
            Logger.d("PublishViewModel","httpResult=$httpResult")
            if (httpResult is Resource.Success){
                publishBizLiveData.postValue(PublishUiState.PublishSuccess(httpResult.data as AdventureResult?))

            }else if (httpResult is Resource.Error){
                publishBizLiveData.postValue(PublishUiState.PublishFailed(httpResult))
            }
        }
    }

    /**
     * 发布
     */
    fun roleAdventureNewPublic(adventureBean: AdventureBean) {
        // The parameter shadows the shared field, so the bean passed in is sent, not the
        // ViewModel's own, and no media is uploaded.
        viewModelScope.launch {
            val httpResult= httpRequest {
                service.roleDynamicStory(adventureBean)
            }
            Logger.d("PublishViewModel","httpResult=$httpResult")
            if (httpResult is Resource.Success){
                publishLiveData.postValue(PublishUiState.PublishSuccess(httpResult.data as AdventureResult?))
            }else if (httpResult is Resource.Error){
                publishLiveData.postValue(PublishUiState.PublishFailed(httpResult))
            }
        }
    }
}
