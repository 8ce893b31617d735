/*
 * Loads the "all" square screen: a banner, a first page that pairs role tags with either a
 * recommended list or a tag-based list, a ranking entrance, and later pages filtered by tag and
 * gender. Each loader runs in viewModelScope under its own Job and publishes to its own flow that
 * replays the latest value. page, hasMore, listType and statPageCode are shared, so reqFirstPage
 * sets the list type and page counter that reqRoleList later continues from. Every HTTP call
 * passes through apiResource or newApiResource, which turn any outcome into a Resource and differ
 * in the body code they accept as success (0 versus 200). reset cancels all four jobs and empties
 * every replay cache.
 */
package com.allarel.dawn.aigc.scene.square.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.scene.square.entity.BannerState
import com.allarel.dawn.aigc.scene.square.entity.RoleAllState
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.http.Gender
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.http.RankEntranceResp
import com.allarel.dawn.aigc.scene.square.http.RoleListReq
import com.allarel.dawn.aigc.scene.square.http.Tag
import com.allarel.dawn.aigc.scene.square.http.isRecommendSelected
import com.allarel.dawn.aigc.scene.square.util.genListBody
import com.allarel.dawn.aigc.serviceapi.scene.ConversationService
import java.util.concurrent.CancellationException
import kotlin.math.absoluteValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.Response

class SquareAllVM : BaseNoMVIViewModel() {

    private val http by lazy { createApiService(HttpService::class.java) }

    private var page = 0
    private var hasMore: Boolean = true
    /**
     * Becomes false after an empty successful page, and true again on any first-page load or
     * reset.
     */
    fun hasMore() = hasMore

    val listState = MutableSharedFlow<RoleListState>(replay = 1)
    val allState = MutableSharedFlow<RoleAllState>(replay = 1)
    val bannerState = MutableSharedFlow<BannerState>(replay = 1)

    private val chatService by KoinJavaComponent.inject<ConversationService>(ConversationService::class.java)

    /**
     * Set by reqFirstPage to 1 when it picks the recommended list and to 2 when it picks the tag
     * list.
     */
    var listType = 2
    /**
     * Set from listType by reqFirstPage and from the tag and gender by reqRoleList; the same value
     * is stamped on each returned role as tagCode.
     */
    var statPageCode: String = ""

    /**
     * Each job is checked or cancelled before its loader starts another request; reset cancels
     * them all.
     */
    private var bannerJob: Job? = null
    private var listJob: Job? = null
    private var allJob: Job? = null


    /**
     * Returns at once while an earlier banner request is still active, whatever force says.
     */
    fun reqBanner(force: Boolean) {
        bannerJob?.takeIf { it.isActive }?.let { return }

        // Reading the replay cache shows what the screen already has; after reset it is null, so
        // the next call always fetches.
        val cached = bannerState.replayCache.firstOrNull()
        // Example: a cached Success loaded 60 000 ms ago with force=false is under the 180 000 ms
        // interval, so no request is made; taking the absolute value makes a clock set backwards
        // count by its size.
        val curReq = System.currentTimeMillis()
        // Without a forced reload, a cached non-error banner is only refreshed after the interval
        if (!(cached == null || cached is BannerState.Error || force) &&
            curReq.minus(lastBannerReq).absoluteValue < bannerInterval
        ) return
        bannerJob?.cancel()
        bannerJob = viewModelScope.launch {
            val ret = apiResource { http.reqBanner() }

            val state = if (ret is Resource.Success) {
                ret.data?.takeIf { it.isNotEmpty() }?.let {
                    BannerState.Success(it)
                } ?: BannerState.Empty
            } else BannerState.Error(ret as Resource.Error)

            // Stores the time the request began, and only once the coroutine gets this far, so a
            // cancelled request does not refresh the timestamp.
            lastBannerReq = curReq
            bannerState.emit(state)
        }
    }


    /**
     * Ignored while an earlier first-page load is active; otherwise paging restarts and any
     * running page request is cancelled, so it cannot emit after this load.
     */
    fun reqFirstPage() {
        allJob?.takeIf { it.isActive }?.let {
            Logger.w("SquareAllVM", "reqFirstPage: job is running")
            return
        }
        page = 0
        hasMore = true
        listJob?.cancel()
        allJob?.cancel()
        // Passing false means the banner is fetched again only if it is missing, failed, or older
        // than the interval.
        reqBanner(false)
        allJob = viewModelScope.launch {
            // The tag request starts first and runs alongside the rest; the chat history is
            // awaited because both list bodies are built from it.
            val tagJob = async { newApiResource { http.roleTags() } }

            val chatLogList = async { chatService.getRecentMsg(size = 10, msgType = 1) ?: emptyList() }.await()
            fun gen(type: Int): RoleListReq {
                return genListBody(type, chatLogList, 0)
            }

            // Both lists are requested in parallel even though only one is shown; the choice is
            // made afterwards from the tag response.
            val tagListReq = gen(2)
            val genReq = gen(1)
            val tagListJob = async { newApiResource { http.reqAllRoleList(body = tagListReq) } }
            val recommendJob = async { newApiResource { http.reqAllRoleList(body = genReq) } }

            val tagResp = tagJob.await()
            val tagList = tagListJob.await()
            val recommendList = recommendJob.await()
            val isRecommend = tagResp.isRecommendSelected()
            Logger.i("SquareAllVM", "reqFirstPage: recommend=$isRecommend")

            // Each role gets the reqId of the body that produced the chosen list.
            val reqId: String?
            // Select list based on recommend flag
            val list = if (isRecommend) {
                reqId = genReq.reqId
                listType = 1
                recommendList
            } else {
                reqId = tagListReq.reqId
                listType = 2
                tagList
            }

            Logger.d("SquareAllVM", "reqFirstPage ret: tag=$tagResp, list=$list")

            // Both failed: Error carrying the list's error. List succeeded: Success, with tags
            // null if the tag request failed. Only the list failed: ListError with the tags. Any
            // other combination yields null and emits nothing.
            val state = if (list !is Resource.Success && tagResp !is Resource.Success) {
                RoleAllState.Error(list as Resource.Error)
            } else if (list is Resource.Success) {
                // The first page is now consumed, so reqRoleList with more=true continues at page
                // 1.
                page++
                list.data?.content?.forEach {
                    it.reqId = reqId
                    it.tagCode = listType.toString()
                }
                statPageCode = listType.toString()
                // An empty or missing first page means no more pages.
                hasMore = list.data?.content.isNullOrEmpty().not()
                val tag = (tagResp as? Resource.Success)?.data
                RoleAllState.Success(list.data?.content, tag)
            } else if (list is Resource.Error && tagResp is Resource.Success)
                RoleAllState.ListError(list, tagResp.data)
            else null

            state?.let { allState.emit(it) }
        }
    }

    /**
     * Replays the last entrance data; a failed request leaves it unchanged.
     */
    val rankState = MutableSharedFlow<RankEntranceResp>(replay = 1)

    var rankEntranceJob: Job? = null
    /**
     * Skipped while a previous request is active; a failure is only logged, and a success without
     * data emits a default RankEntranceResp.
     */
    fun reqRanEntrance() {
        rankEntranceJob?.run {
            if (isActive) {
                Logger.w("SquareAllVM", "reqRanEntrance: job is running")
                return
            }
        }
        rankEntranceJob = viewModelScope.launch {
            val ret = newApiResource { http.reqRanEntrance() }
            if (ret !is Resource.Success) Logger.e("SquareAllVM", "reqRanEntrance error: $ret")
            else rankState.emit(ret.data ?: RankEntranceResp())
        }
    }

    /**
     * Unlike reqFirstPage, a running page request is cancelled and replaced rather than waited
     * for; refresh is only passed on to the Error state.
     */
    fun reqRoleList(sex: Gender, tag: Tag, more: Boolean = false, refresh: Boolean = false) {
        if (more.not()) {
            page = 0
            hasMore = true
        }
        Logger.d("SquareAllVM", "reqRoleList: more=$more,page=$page,sex=$sex,label=$tag, listType=$listType")
        listJob?.cancel()
        listJob = viewModelScope.launch {
            // A blank tag id becomes null, so no category label filter is sent.
            val id = tag.id.takeIf { it.isNullOrEmpty().not() }
            // Like the first page, the body is built from up to 10 recent chat messages of type 1.
            val chatLogList = chatService.getRecentMsg(size = 10, msgType = 1) ?: emptyList()
            // A tag without a type is treated as type 2.
            val type = tag.type ?: 2
            val mRoleListReq = genListBody(type, chatLogList, page)
            // A gender of null or -1 means no gender filter.
            val gender = if (sex.gender == null || sex.gender == -1) null else sex.gender.toString()

            val ret = newApiResource {
                http.reqAllRoleList(
                    page,
                    npcCategoryLabelCode = id,
                    genderType = gender,
                    body = mRoleListReq
                )
            }

            val state = if (ret is Resource.Success) {
                val list = ret.data?.content
                // The stat page code combines the tag (or list type) with the gender filter
                val pageCode = (if (id.isNullOrEmpty()) "$type" else id) + (if (gender.isNullOrEmpty()) "" else "-$gender")
                list?.forEach {
                    it.reqId = mRoleListReq.reqId
                    it.tagCode = pageCode
                }
                statPageCode = pageCode
                if (!list.isNullOrEmpty()) {
                    RoleListState.Success(list, more)
                } else {
                    hasMore = false
                    if (more.not()) RoleListState.Empty else RoleListState.PageEmpty
                }
            } else if (more.not()) {
                RoleListState.Error(ret as Resource.Error, refresh)
            } else {
                // A failed later page is shown as a toast and reported as PageError; the page is
                // not advanced, so a retry asks for the same page.
                showToast(ret.toString())
                RoleListState.PageError
            }

            // Success, Empty and PageEmpty advance the page; Error and PageError keep it.
            if (state !is RoleListState.Error && state !is RoleListState.PageError) page++
            Logger.d("SquareAllVM", "reqRoleList ret: hasMore=$hasMore,page=$page, $ret")
            listState.emit(state)
        }
    }

    /**
     * lastBannerReq is not reset, but the banner cache is cleared, so the next reqBanner fetches
     * anyway.
     */
    fun reset() {
        Logger.d("SquareAllVM", "reset: ")
        bannerJob?.cancel()
        listJob?.cancel()
        allJob?.cancel()
        rankEntranceJob?.cancel()
        page = 0
        hasMore = true
        listState.resetReplayCache()
        allState.resetReplayCache()
        bannerState.resetReplayCache()
        rankState.resetReplayCache()
    }

    private var lastBannerReq = 0L
    /**
     * Three minutes in milliseconds (180 000).
     */
    private val bannerInterval = 3 * 60 * 1000
}

/** Runs a request answered with [ApiResponse], whose success code is 0, and wraps the outcome into a [Resource]. */
private inline fun <T> apiResource(call: () -> Response<ApiResponse<T>>): Resource<T> {
    // Lets cancellation reach the calling coroutine instead of turning it into an Error result.
    val response = try {
        call()
    } catch (e: Throwable) {
        // Cancellation is rethrown. Any other exception thrown by the call becomes an Error
        // carrying the throwable and is not logged.
        if (e is CancellationException) throw e
        return Resource.Error(null, null, null, null, e)
    }
    // If even reading the URL fails, the throwable becomes the result and nothing is reported.
    val url = try {
        response.raw()?.request?.url?.toUri()?.toString()
    } catch (e: Throwable) {
        return Resource.Error(null, null, null, null, e)
    }
    return try {
        if (!response.isSuccessful) {
            // An HTTP status of 429 gets a localized message; other failed statuses keep the HTTP
            // code and status message, placed in the third and fourth arguments.
            val error = if (response.code() == 429) {
                Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
            } else {
                Resource.Error(null, null, response.code(), response.message())
            }
            logHttpError(error, url)
            return error
        }
        val body = response.body()
        // Only a body code of 0 counts as success; a null body falls through to the error path.
        if (body != null && body.code == 0) {
            return Resource.Success(body.data)
        }
        // Runs before the error is built, so an expired membership is broadcast even though the
        // caller only sees an Error.
        notifyMemberOverTime(body?.code)
        val msg = if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.msg
        val error = Resource.Error(body?.code, msg, response.code())
        logHttpError(error, url)
        error
    } catch (e: Throwable) {
        val error = Resource.Error(null, null, null, null, e)
        // A cancellation raised while reading the response becomes an Error but is not reported.
        if (e !is CancellationException) logHttpError(error, url)
        error
    }
}

/** Runs a request answered with [NewApiResponse], whose success code is 200, and wraps the outcome into a [Resource]. */
private inline fun <T> newApiResource(call: () -> Response<NewApiResponse<T>>): Resource<T> {
    // Same flow as apiResource, except that success needs body code 200 and the data comes from
    // result.
    val response = try {
        call()
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        return Resource.Error(null, null, null, null, e)
    }
    val url = try {
        response.raw()?.request?.url?.toUri()?.toString()
    } catch (e: Throwable) {
        return Resource.Error(null, null, null, null, e)
    }
    return try {
        if (!response.isSuccessful) {
            val error = if (response.code() == 429) {
                Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
            } else {
                // Here a failed status passes the HTTP code and status message as the first two
                // arguments, unlike apiResource.
                Resource.Error(response.code(), response.message())
            }
            logHttpError(error, url)
            return error
        }
        val body = response.body()
        if (body != null && body.code == 200) {
            return Resource.Success(body.result)
        }
        notifyMemberOverTime(body?.code)
        // Here the server text comes from message, where apiResource reads msg.
        val msg = if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message
        val error = Resource.Error(body?.code, msg, response.code())
        logHttpError(error, url)
        error
    } catch (e: Throwable) {
        val error = Resource.Error(null, null, null, null, e)
        if (e !is CancellationException) logHttpError(error, url)
        error
    }
}

/** Code 607 means the membership has expired; other parts of the app listen for this broadcast. */
private fun notifyMemberOverTime(code: Int?) {
    // Any failure while broadcasting is only printed, so it never changes the request's result.
    try {
        if (code == 607) {
            LocalBroadcastManager.getInstance(AppUtil.context)
                .sendBroadcast(Intent("intent.member.over.time"))
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

private fun logHttpError(error: Resource.Error, url: String?) {
    // A missing URL is reported as an empty string.
    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
}

private const val TAG = "SquareAllVM"
