/*
 * Loads the recommended role list page by page and publishes each outcome as a RoleListState on a
 * replaying shared flow. reqRoleList refuses to start while a request is in flight, restarts
 * paging when more is false, and runs the call in viewModelScope. The call's outcome becomes a
 * Resource, which is then mapped to a list state. The fields page, hasMore, loading and generation
 * are shared by reqRoleList and reset, and reset bumps generation so that a result still in flight
 * is discarded instead of emitted.
 */
package com.allarel.dawn.aigc.scene.square.vm

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.role.RoleListResp
import com.allarel.dawn.aigc.scene.square.entity.RoleListState
import com.allarel.dawn.aigc.scene.square.http.HttpService
import com.allarel.dawn.aigc.scene.square.util.genListBody
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

private const val TAG = "RecommendVM"
class RecommendVM : BaseNoMVIViewModel() {
    private val http: HttpService by lazy { createApiService(HttpService::class.java) }

    /**
     * Set to false only when a successful response carries an empty list; a first-page request or
     * reset sets it back to true.
     */
    private var hasMore = true

    /**
     * Zero-based index of the next page to request; it moves forward only after a state that is
     * not an error.
     */
    private var page = 0

    /**
     * Set when a request starts and cleared after its state is emitted, or by reset; while it is
     * set, reqRoleList returns at once, so a second call is dropped, not queued.
     */
    private var loading = false

    /**
     * Each request captures this counter, and reset increments it, so results of older requests no
     * longer match and are ignored.
     */
    private var generation = 0

    /**
     * With replay = 1, a collector that subscribes later still receives the latest state, until
     * reset clears the cache.
     */
    val listState = MutableSharedFlow<RoleListState>(replay = 1)

    fun hasMore(): Boolean {
        return hasMore
    }

    /**
     * With more=false the load restarts at page 0 and reports Empty or Error; with more=true it
     * continues from the current page and reports PageEmpty or PageError instead.
     */
    fun reqRoleList(more: Boolean = false) {
        Logger.d(TAG, "reqRoleList: more=$more,loading=$loading")
        if (loading) return
        loading = true
        if (!more){
            page = 0
            hasMore = true
        }
        Logger.d(TAG, "reqRoleList: more=$more,page=$page")
        // Captured before launching so the coroutine can tell whether reset ran while it waited on
        // the network.
        val gen = generation
        viewModelScope.launch {
            val result: Resource<RoleListResp> = try {
                // In the test environment the all-roles endpoint is used, with a body built from
                // type 1, no chat history and the current page.
                val response = if (!HttpEnv.isTestEnv){
                    http.reqRecommendRoleList(page)
                }else{
                    // test code ...
                    val req = genListBody(
                        1,
                        emptyList(),
                        page
                    )
                    http.reqAllRoleList(page, body = req)
                }
                // The request URL serves only as the label of error statistics; an empty string is
                // sent when it is missing.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Success needs both an HTTP success status and a body code of 200;
                        // anything else becomes an Error.
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            val code = body?.code
                            try {
                                // 607: membership expired
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A body code of 429 gets a localized message; any other code keeps
                            // the server's own message.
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
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (e: Throwable) {
                    // Cancellation still becomes an Error result here, but it is not reported to
                    // statistics.
                    val error = Resource.Error(throwable = e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // This outer catch covers exceptions thrown by the call itself, such as network
                // failures; they become an Error without being reported.
                Resource.Error(throwable = e)
            }

            // A result from before the latest reset() is dropped.
            if (gen != generation) return@launch
            val state = when (result) {
                is Resource.Success -> {
                    val list = result.data?.content
                    if (!list.isNullOrEmpty()) {
                        // The preload happens only on the first page, before page is incremented
                        // below.
                        if (page == 0) {
                            // 优先加载第一页的第一个图片
                            Glide.with(AppUtil.getContext())
                                .load(list.first().stylesUrl)
                                .preload()
                        }
                        RoleListState.Success(list, more)
                    } else {
                        hasMore = false
                        if (!more){
                            RoleListState.Empty
                        }else{
                            RoleListState.PageEmpty
                        }
                    }
                }

                is Resource.Error -> {
                    if (!more) {
                        RoleListState.Error(result)
                    } else {
                        RoleListState.PageError
                    }
                }
            }
            // Success, Empty and PageEmpty all advance the page; an error keeps it. Example: page
            // 2 returning PageError stays at 2, so the next more=true call asks for page 2 again.
            if (state !is RoleListState.Error && state != RoleListState.PageError){
                ++page
            }
            Logger.d(TAG, "reqRoleList ret: hasMore=$hasMore,page=$page, $result")
            listState.emit(state)
            // Cleared only after the emit. A stale result returns before this point, which is
            // fine, because reset has already cleared the flag.
            loading = false
        }
    }

    /**
     * Also unblocks reqRoleList right away, even if an older request is still running; its result
     * is later dropped by the generation check.
     */
    fun reset() {
        Logger.d(TAG, "reset: ")
        generation++
        loading = false
        page = 0
        hasMore = true
        listState.resetReplayCache()
    }

}
