/*
 * Fetches video feed data from the server and publishes each outcome as a VideoPlayUIState, mostly
 * through feedDataLiveData. getPlayList pages the recommended feed, sending back the fc cursor of
 * the previous answer. getDynamicIds and getFollowDynamicIds first load lists of ids and then hand
 * them to geMediaByelationId, which loads the media in a second coroutine. geMediaDetailById
 * appends details to a shared cache list. Every request goes through requestApi or requestNewApi,
 * which turn a Retrofit response or a thrown exception into Resource.Success or Resource.Error,
 * report failures to statistics and broadcast on code 607.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseHttpViewModel
import com.allarel.dawn.aigc.videofeed.bean.DetailReqestBody
import com.allarel.dawn.aigc.videofeed.bean.NpcReadBody
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FCData
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedModel
import com.allarel.dawn.aigc.videofeed.network.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * handleIntent reaches only getPlayList and geMediaDetailById; the other loaders are public
 * methods that the UI calls directly.
 */
class VideoPlayViewModel : BaseHttpViewModel<VideoPlayUIState, VideoPlayIntent>() {

    companion object {
        const val TAG = "VideoPlayViewModel"

        /**
         * Query keys under which getPlayList sends each field of preFc back to the server.
         */
        const val LK_KEY = "lk"
        const val MC_KEY = "mc"
        const val OC_KEY = "oc"
        const val NC_KEY = "nc"
        const val OV_KEY = "ov"
        const val NV_KEY = "nv"
        const val MV_KEY = "mv"

        const val PRELOAD_SIZE = 5  //预加载数量

        /**
         * Relation type sent by default; getFollowDynamicIds sends DAILY_RELATION_TYPE instead.
         */
        const val DEFAULT_RELATION_TYPE = 10
        const val DAILY_RELATION_TYPE = 5
    }

    /**
     * fc cursor from the last successful getPlayList answer, sent back as query params on the next
     * call; while null the request carries no params, and a success without fc sets it back to
     * null.
     */
    var preFc: FCData? = null
    /**
     * Holds the sort value of the last follow-updates answer; getFollowDynamicIds compares its own
     * feedId parameter against the new answer's sort.
     */
    var feedId: Long = 0L
    var pageNumber = 0
    /**
     * getFeedJob and getDynamicJob are set back to null when their coroutine runs to its end, so a
     * non-null value means that request was started and has not finished.
     */
    var getFeedJob: Job? = null
    var getDynamicJob: Job? = null
    var getFeedDynamicJob : Job? = null

    var isRecommend: Boolean = false

    override val mNoneValueIntent: VideoPlayIntent.None = VideoPlayIntent.None

    /**
     * Gets every result of this class; postValue can be called from any thread and delivers on the
     * main thread.
     */
    val feedDataLiveData: SingleLiveEvent<VideoPlayUIState> = SingleLiveEvent()

    /**
     * A SharedFlow with no replay and no buffer: emit suspends until every current collector has
     * taken the value, and a value emitted with no collectors is dropped.
     */
    val feedDataShareFlow: MutableSharedFlow<VideoPlayUIState> = MutableSharedFlow()


    val dynamicStateFlow: MutableSharedFlow<VideoFeedDynamicState> = MutableSharedFlow()
    /**
     * Stays true until getFollowDynamicIds handles its first answer with a non-empty id list.
     */
    var isFirst: Boolean = true

    /**
     * geMediaDetailById appends to this list and posts the same instance, so a receiver holds a
     * list that later calls keep growing.
     */
    val cacheFeedList: ArrayList<FeedMediaModel> = arrayListOf()

    private var apiService: ApiService = createApiService(ApiService::class.java)

    /**
     * Loads media for the given ids and flags each item with isReleationType = true and isEnd =
     * isPreloadMore. Callers pass their "last page" flag in the isPreloadMore slot: getDynamicIds
     * passes bean.last, so when that is true every item comes back with isEnd = true.
     */
    fun geMediaByelationId(
        idList: List<Long>,
        relationType: Int = DEFAULT_RELATION_TYPE,
        isLoadMore: Boolean = false,
        isLoginChanged: Boolean = false,
        isPreloadMore: Boolean = false
    ) {
        Logger.d(
            TAG,
            "geMediaByelationId releationType = $relationType   isLoadMore = $isLoadMore"
        )
        Logger.d(TAG, "idList = ${idList.joinToString(",")}")
        if (relationType == 10) {
            Logger.d(TAG, "geMediaByelationId releationType == 10")
        }
        // The request runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val result = requestApi {
                apiService.geMediaByelationId(
                    idList.toLongArray(),
                    relationType
                )
            }
            // requestApi catches cancellation and returns an Error instead of throwing, so without
            // this check a cancelled load would still post a Failed state.
            if (!viewModelScope.isActive) {
                Log.i(TAG, "viewModelScope inactive ")
                return@launch
            }
            when (result) {
                is Resource.Success -> {
                    Log.i(TAG, "geMediaDetailById() success ")
                    // A success with null data is posted as Failed with isLoadMore false, whatever
                    // the caller passed.
                    if (result.data != null) {
                        val feedMediaModelList = ArrayList<FeedMediaModel>()
                        val data = result.data
                        data?.let { mdList ->
                            feedMediaModelList.addAll(mdList)
                            // The list is a new ArrayList, but the loop changes the model objects
                            // themselves, which are the ones in result.data.
                            val iterator = feedMediaModelList.iterator()
                            while (iterator.hasNext()) {
                                iterator.next().apply {
                                    this.isReleationType = true
                                    this.isEnd = isPreloadMore
                                }
                            }
                        }
                        // An empty list from the server is still posted as a success.
                        feedDataLiveData.postValue(
                            VideoPlayUIState.GetPlayListSuccess(
                                feedMediaModelList,
                                isLoadMore,
                                false,
                                isLoginChanged,
                                isPreloadMore
                            )
                        )
                    } else {
                        feedDataLiveData.postValue(
                            VideoPlayUIState.Failed(
                                "miedia detail is empty",
                                false,
                                null
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    // Only the cause of the throwable is logged; for an exception with no cause
                    // this prints null.
                    val e = result.throwable?.cause
                    Log.d(TAG, "geMediaDetailById() error : " + e?.message)
                    feedDataLiveData.postValue(
                        VideoPlayUIState.Failed(
                            result.errorMsg ?: "",
                            isLoadMore,
                            result
                        )
                    )

                    // On top of the Failed state, the error message is shown as a toast.
                    showToast(result.errorMsg ?: "")
                }
            }
        }
    }

    /**
     * Fetches details for the ids, appends them to cacheFeedList and posts the whole cache with
     * all flags false. Example: two calls returning 3 and then 2 items make the second post carry
     * 5 items.
     */
    fun geMediaDetailById(ids: LongArray) {
        Log.d(TAG, "geMediaDetailById id = $ids")
        viewModelScope.launch {
            val result = requestApi { apiService.geMediaDetailById(DetailReqestBody(ids)) }
            if (!viewModelScope.isActive) {
                Log.i(TAG, "viewModelScope inactive ")
                return@launch
            }
            when (result) {
                is Resource.Success -> {
                    Log.i(TAG, "geMediaDetailById() success ")
                    // A success with null data leaves the cache unchanged and posts Failed.
                    if (result.data != null) {
                        val data = result.data
                        cacheFeedList.addAll(data ?: emptyList())
                        feedDataLiveData.postValue(
                            VideoPlayUIState.GetPlayListSuccess(
                                cacheFeedList,
                                false,
                                false,
                                false,
                                false
                            )
                        )
                    } else {
                        feedDataLiveData.postValue(
                            VideoPlayUIState.Failed(
                                "miedia detail is empty",
                                false,
                                null
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    val e = result.throwable?.cause
                    Log.d(TAG, "geMediaDetailById() error : " + e?.message)
                    feedDataLiveData.postValue(
                        VideoPlayUIState.Failed(
                            result.errorMsg ?: "",
                            false,
                            result
                        )
                    )

                    showToast(result.errorMsg ?: "")
                }
            }
        }
    }


    /**
     * Loads one page of NPC dynamics, collects their numeric ids and passes them to
     * geMediaByelationId together with the page's last flag. When that media request succeeds, the
     * result arrives as a second, later post.
     */
    fun getDynamicIds(
        npcId: String,
        pageNumber: Int = 0,
        readType: Int = 1,
        relationType: Int = DEFAULT_RELATION_TYPE,
        isLoadMore: Boolean = false,
        isLoginChanged: Boolean = false
    ) {
        // Stores the requested page number before the request starts, so it holds the page in
        // flight and not the last one loaded.
        this.pageNumber = pageNumber
        if (relationType == 10) {
            Logger.d(TAG, "getDynamicIds releationType == 10")
        }
        getDynamicJob = viewModelScope.launch {
            // Page size is fixed at 10.
            val result = requestNewApi { apiService.queryDynamic(pageNumber, 10, NpcReadBody(npcId,readType)) }
            when (result) {
                is Resource.Success -> {
                    Log.i(TAG, "getDynamicIds() success ")
                    val queryDynamicBeanResult = result.data
                    // Null result data posts nothing at all, success or failure.
                    queryDynamicBeanResult?.let { bean ->
                        val idList = ArrayList<Long>()
                        bean.content?.let { contet ->
                            val iterator = contet.iterator()
                            while (iterator.hasNext()) {
                                iterator.next().apply {
                                    this.dynamicId?.let { value ->
                                        if (value.isNotEmpty() && TextUtils.isDigitsOnly(value)) {
                                            idList.add(value.toLong())
                                        }
                                    }
                                }
                            }
                        }
                        // Only an empty, last page is answered directly with an empty success and
                        // the end flag true. An empty page that is not last still goes to
                        // geMediaByelationId with an empty id list.
                        if (idList.isEmpty() && bean.last) {
                            feedDataLiveData.postValue(
                                VideoPlayUIState.GetPlayListSuccess(
                                    arrayListOf(),
                                    isLoadMore,
                                    false,
                                    isLoginChanged,
                                    true
                                )
                            )
                        } else {
                            // geMediaByelationId launches its own coroutine, so getDynamicJob
                            // finishes without waiting for the media request.
                            geMediaByelationId(
                                idList,
                                relationType,
                                isLoadMore,
                                isLoginChanged,
                                bean.last
                            )
                        }
                    }
                }

                is Resource.Error -> {
                    // The Failed state carries no Resource here, so receivers get no error code or
                    // throwable.
                    feedDataLiveData.postValue(
                        VideoPlayUIState.Failed(
                            "dynamic ids is empty",
                            isLoadMore,
                            null
                        )
                    )
                }
            }
            getDynamicJob = null
        }
    }
    /**
     * 获取关注-更新
     */
    fun getFollowDynamicIds(feedId:Long = 0L, isLoadMore:Boolean = false, isPreloadMore:Boolean = false) {
        // The answer gives the id list in data, a sort value and an end flag. The id list goes to
        // geMediaByelationId as relation type DAILY_RELATION_TYPE, with this method's
        // isPreloadMore in the isLoginChanged slot and bean.end in the isPreloadMore slot.
        Logger.d(TAG, "getFollowDynamicIds feedId = $feedId isLoadMore = $isLoadMore   isPreloadMore = $isPreloadMore")
        getFeedDynamicJob = viewModelScope.launch {
            val result = requestApi { apiService.getFollowDynamicIds(feedId) }
            when (result) {
                is Resource.Success -> {
                    Log.i(TAG, "getFollowDynamicIds() success ")
                    val queryDynamicBeanResult = result.data
                    queryDynamicBeanResult?.let { bean ->
                        if(bean.data.isNullOrEmpty()){
                            val feedMediaModelList = ArrayList<FeedMediaModel>()
                            feedDataLiveData.postValue(
                                VideoPlayUIState.GetPlayListSuccess(
                                    feedMediaModelList,
                                    isLoadMore,
                                    false,
                                    isPreloadMore,
                                    true
                                )
                            )

                        }else{
                            // Elvis binds tighter than &&, so all three tests must hold. Example:
                            // on the first non-empty answer, with feedId 0, sort null and end
                            // true, an empty success is posted and no media request is made.
                            if (feedId == (bean.sort ?: 0L) && bean.end ?: false && isFirst) {
                                Logger.d(TAG, "getFollowDynamicIds()  isFirst = $isFirst ")
                                val feedMediaModelList = ArrayList<FeedMediaModel>()
                                feedDataLiveData.postValue(
                                    VideoPlayUIState.GetPlayListSuccess(
                                        feedMediaModelList,
                                        isLoadMore,
                                        false,
                                        isPreloadMore,
                                        true
                                    )
                                )
                            }else{
                                // The feedId parameter hides the field of the same name, so the
                                // field is reached through this@VideoPlayViewModel; a null sort
                                // stores 0.
                                this@VideoPlayViewModel.feedId = bean.sort ?: 0
                                val idList = bean.data ?: emptyList<Long>()
                                geMediaByelationId(
                                    idList,
                                    DAILY_RELATION_TYPE,
                                    isLoadMore,
                                    isPreloadMore,
                                    bean.end ?: false
                                )
                            }
                            // Cleared after any non-empty answer, so the end check above can only
                            // match on the first one.
                            isFirst = false
                        }
                    }
                }

                is Resource.Error -> {
                    val e = result.throwable?.cause
                    Log.d(TAG, "getFollowDynamicIds() error : " + e?.message)
                    // A null data result on success posts nothing, while an error posts Failed
                    // with the Resource attached.
                    feedDataLiveData.postValue(
                        VideoPlayUIState.Failed(
                            "dynamic ids is empty",
                            isLoadMore,
                            result
                        )
                    )
                }
            }
        }

    }

    /**
     * Fetches the next recommended feed page, using preFc as the cursor, and publishes it to both
     * feedDataShareFlow and feedDataLiveData. An error leaves preFc unchanged, so the next call
     * asks for the same page again.
     */
    fun getPlayList(
        isLoadMore: Boolean = false,
        isLoginChanged: Boolean = false,
        isFirst : Boolean = false,
        isPreloadMore : Boolean = false
    ) {
        Log.d(TAG, "getPlayList() isLoadMore = $isLoadMore")
        getFeedJob = viewModelScope.launch {
            val result = requestApi {
                // The map stays empty while preFc is null; each field is turned into text by a
                // string template, so a null field is sent as the text null.
                var params: MutableMap<String, String> = mutableMapOf()

                preFc?.let {
                    params.put(LK_KEY, "${it.lk}")
                    params.put(MC_KEY, "${it.mc}")
                    params.put(OC_KEY, "${it.oc}")
                    params.put(NC_KEY, "${it.nc}")
                    params.put(NV_KEY, "${it.nv}")
                    params.put(OV_KEY, "${it.ov}")
                    params.put(MV_KEY, "${it.mv}")

                }

                apiService.getFeed(params)
            }
            var feedModel: FeedModel? = null
            when (result) {
                is Resource.Success -> {
                    Log.d(TAG, "getPlayList() success isLoadMore = $isLoadMore")
                    feedModel = result.data
                    // A model without a list gets an empty one, so an empty page is still
                    // published; a null model publishes nothing.
                    feedModel?.feedMediaVOList ?: feedModel?.let { it.feedMediaVOList = arrayListOf() }
                    // The cursor is replaced before publishing, so a getPlayList call made by a
                    // receiver already uses the new cursor.
                    preFc = feedModel?.fc
                    val feedList = feedModel?.feedMediaVOList
                    feedList?.let {
                        // emit suspends until the flow's collectors take the value, so the
                        // LiveData post below waits for them.
                        feedDataShareFlow.emit(
                            VideoPlayUIState.GetPlayListSuccess(
                                it, isLoadMore, isLoginChanged, isPreloadMore,false
                            )
                        )
                        feedDataLiveData.postValue(
                            VideoPlayUIState.GetPlayListSuccess(
                                it,
                                isLoadMore,
                                isLoginChanged,
                                isPreloadMore,
                                false
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    val e = result.throwable?.cause
                    Log.d(TAG, "getPlayList() error : " + e?.message)
                    // Errors are published to both channels in the same order as successes.
                    feedDataShareFlow.emit(
                        VideoPlayUIState.Failed(
                            result.errorMsg ?: "",
                            isLoadMore,
                            result
                        )
                    )

                    feedDataLiveData.postValue(
                        VideoPlayUIState.Failed(
                            result.errorMsg ?: "",
                            isLoadMore,
                            result
                        )
                    )
                }
            }
            getFeedJob = null
        }
    }

    override fun handleIntent(userIntent: VideoPlayIntent) {
        if (userIntent is VideoPlayIntent.GetPlayList) {
            // Only isLoadMore comes from the intent; isLoginChanged, isFirst and isPreloadMore
            // keep their default of false.
            getPlayList(userIntent.isLoadMore)
        } else if (userIntent is VideoPlayIntent.GetMediaDetail) {
            geMediaDetailById(userIntent.ids)
        }
    }

    /**
     * Runs a request answered with [ApiResponse] (code 0 means success) and maps it to a [Resource];
     * failures are reported to statistics.
     */
    private suspend fun <T> requestApi(call: suspend () -> Response<out ApiResponse<T>?>?): Resource<T> {
        return try {
            // A null Response makes !! throw, and the outer catch turns that into an Error that
            // holds the exception.
            val response = call()!!
            // The request URL is read only so it can be attached to statistics events; when it is
            // null, an empty string is sent.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // HTTP success alone is not enough: a null body or any body code but 0 takes
                    // the error path.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        notifyMemberOverTime(body?.code)
                        // A body code of 429 replaces the server message with the app's own
                        // rate-limit text.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // A failed HTTP status of 429 puts the HTTP code first in Error; any other
                    // status fills only the HTTP code and message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                // Failures while building the result are reported unless they are cancellation.
                val error = Resource.Error(null, null, null, null, e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Exceptions thrown by the call itself, such as network errors or cancellation, become
            // an Error without any statistics event, and cancellation is returned rather than
            // rethrown.
            Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * Runs a request answered with [NewApiResponse] (code 200 means success) and maps it to a [Resource];
     * failures are reported to statistics.
     */
    private suspend fun <T> requestNewApi(call: suspend () -> Response<out NewApiResponse<T>?>?): Resource<T> {
        return try {
            // Works like requestApi but reads code, result and message from NewApiResponse, where
            // only code 200 counts as success.
            val response = call()!!
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        notifyMemberOverTime(body?.code)
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        // Unlike requestApi, a failed HTTP status other than 429 is built from the
                        // HTTP code and message as its first two arguments.
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // As in requestApi, a throwing call becomes an Error without a statistics event.
            Resource.Error(null, null, null, null, e)
        }
    }

    // Code 607 tells the app that the membership has expired.
    private fun notifyMemberOverTime(code: Int?) {
        // Errors from sending the broadcast are caught and printed, so error mapping in the
        // request helpers always goes on.
        try {
            if (code == 607) {
                LocalBroadcastManager.getInstance(AppUtil.getContext())
                    .sendBroadcast(Intent("intent.member.over.time"))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
