/*
 * Loads an author's profile data from the author service and posts each outcome as a UI state to
 * one of several event streams: user info, reward and answer lists, counts, role lists, records
 * and friend, follow or follower relations. Each public method launches a coroutine in
 * viewModelScope and runs the call through requestApi (success code 0) or requestNewApi (success
 * code 200). It then branches on the returned Resource into a success or failed state. Several
 * methods share one stream, such as rewardLiveData for reward lists, answer lists, counts and
 * deletions, so observers tell results apart by state type. Role and record loading is handed to
 * RoleLoader, RecordsFetch and RecordsV2Fetch, each with a fresh cache list per call.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.viewmodel

import android.content.Intent
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.recyclerview.ListUiState
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserFollowInfo
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserFollowRequest
import com.allarel.dawn.aigc.personal.module.loaddata.model.UserRelationRequest
import com.allarel.dawn.aigc.personal.module.loaddata.service.IAuthorService
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.allarel.dawn.aigc.reward.AnswerBean
import com.allarel.dawn.aigc.reward.DataX
import com.allarel.dawn.aigc.reward.OfferDelReq
import com.allarel.dawn.aigc.reward.RewardAndAnswerSizeBean
import com.allarel.dawn.aigc.reward.RewardBean
import com.allarel.dawn.aigc.reward.RewardBeanData
import com.allarel.dawn.aigc.reward.RewardDelReq
import com.allarel.dawn.aigc.role.CreateRoleBean
import com.allarel.dawn.aigc.role.RoleCountResponse
import com.allarel.dawn.aigc.role.RoleRequestBody
import com.allarel.dawn.aigc.role.RoleResponse
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * No method returns a value; every result reaches the UI only through the event fields below, so
 * callers must observe the matching field to see the outcome of a call.
 */
class AuthorViewModel : BaseNoMVIViewModel() {
    /**
     * The service proxy is created on first access and reused for every later request of this view
     * model.
     */
    val apiService by lazy { createApiService(IAuthorService::class.java) }
    /**
     * Receives both current-user and other-user profile states; the state class (CurrentUserInfo*
     * versus UserInfo*) tells which method produced it.
     */
    val userInfoData = SingleLiveEvent<AuthorUIState>()
    val myUserInfoData = SingleLiveEvent<AuthorUIState>()
    /**
     * Shared by requestAllRoleList and requestRelation, so observers must switch on the state
     * type.
     */
    val recordLiveData = SingleLiveEvent<AuthorUIState>()
    val roleLiveData = SingleLiveEvent<AuthorUIState>()
    /**
     * Shared by requestMyReward, getMyAnswerRewardList, getRewardAndAnswerSize, deleteReward and
     * deleteRewardAnswer.
     */
    val rewardLiveData = SingleLiveEvent<AuthorUIState>()
    /**
     * Holds the paged reward results of requestRewardNew, without the trailing isLast item that
     * requestMyReward appends.
     */
    val rewardListState = SingleLiveEvent<ListUiState<RewardBean>>()
    /**
     * Holds the paged answer results of requestAnswerRewardListNew, again without an isLast item.
     */
    val rewardAnswerState = SingleLiveEvent<ListUiState<DataX>>()
    var cacheFeedList: MutableList<FeedMediaModel> = mutableListOf()
    var cacheFeedListV2: MutableList<FeedMediaModel> = mutableListOf()


    /**
     * 获取当前页面用户信息
     * */
    fun getCurrUserInfo() {
        // Runs on the IO dispatcher, off the main thread; results leave it only through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            when(val result = requestApi { apiService.getCurrUserInfo() }){
                is Resource.Success<*> -> {
                    Log.d("AuthorViewModel", "getUserInfo() success")
                    // A success whose data is not a UserInfo posts nothing, so observers see
                    // neither a success nor a failure state.
                    val data = result.data as? UserInfo
                    data?.let {
                        userInfoData.postValue(AuthorUIState.CurrentUserInfoSuccess(it))
                    }
                }
                is Resource.Error -> {
                    userInfoData.postValue(AuthorUIState.CurrentUserInfoFailed(result))
                    Log.d("AuthorViewModel", "getUserInfo() error ${result.errorMsg}")
                }
                else -> {}
            }
        }
    }

    fun getUserInfo(userId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same flow as getCurrUserInfo but for the given userId, posting UserInfoSuccess or
            // UserInfoFailed to the same stream; a null userId is passed to the service as is.
            when(val result = requestApi { apiService.getUserInfo(userId) }){
                is Resource.Success<*> -> {
                    Log.d("AuthorViewModel", "getUserInfo() success")
                    val data = result.data as? UserInfo
                    data?.let {
                        userInfoData.postValue(AuthorUIState.UserInfoSuccess(it))
                    }
                }
                is Resource.Error -> {
                    userInfoData.postValue(AuthorUIState.UserInfoFailed(result))
                    Log.d("AuthorViewModel", "getUserInfo() error ${result.errorMsg}")
                }
                else -> {}
            }
        }
    }

    fun requestMyReward(sort: Long = 0) {
        // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher;
        // requestApi suspends while the network call runs.
        viewModelScope.launch {
            when (val result = requestApi { apiService.getMyRewardList(sort) }) {
                is Resource.Success<*> -> {
                    val model = (result.data as? RewardBeanData)
                    val list = model?.data
                    // Copies the page and, when the server reports end, appends a placeholder
                    // RewardBean with id 0 flagged isLast. For example, 5 items with end true
                    // become 6 posted items, the last a footer marker, while 5 items with end
                    // false are posted as they are.
                    if (!list.isNullOrEmpty()) {
                        val data = mutableListOf<RewardBean>().apply {
                            addAll(list)
                            // 如果end标志为true，添加最后一项
                            if (model.end) {
                                add(RewardBean(id = 0L).apply { isLast = true })
                            }
                        }
                        rewardLiveData.postValue(AuthorUIState.RewardSuccess(data, model.end, model.sort))
                    } else {
                        // A null or empty page is always reported as finished (end true) with no
                        // sort value, whatever the server's end flag says.
                        rewardLiveData.postValue(AuthorUIState.RewardSuccess(mutableListOf(), true))
                    }
                }

                is Resource.Error -> {
                    rewardLiveData.postValue(AuthorUIState.RewardFailed(result))
                }

                else -> {

                }
            }
        }
    }

    fun requestRewardNew(sort: Long = 0, sortId: String? = null) {
        viewModelScope.launch {
            // Sends sortId as well as sort, and posts the server's returned sort value with the
            // page.
            when (val result = requestApi { apiService.getMyRewardList(sort, sortId) }) {
                is Resource.Success<*> -> {
                    val model = (result.data as? RewardBeanData)
                    val list = model?.data
                    if (!list.isNullOrEmpty()) {
                        val data = mutableListOf<RewardBean>().apply {
                            addAll(list)
                        }
                        // No isLast placeholder is added here; total falls back to 0 when the
                        // server sends none.
                        rewardListState.postValue(ListUiState.ListDataSuccess(data, model.end, model.sort,model.total?:0))
                    } else {
                        rewardListState.postValue(ListUiState.ListDataSuccess(emptyList(), true))
                    }
                }

                is Resource.Error -> {
                    rewardListState.postValue(ListUiState.ListDataFail(result))
                }

                else -> {

                }
            }
        }
    }

    fun deleteReward(rewardId: String, position: Int) {
        viewModelScope.launch {
            // Only rewardId goes to the server; position is echoed back in the success state so
            // the observer knows which row the request was for.
            when (val result = requestApi { apiService.deleteReward(RewardDelReq(rewardId)) }) {
                is Resource.Success<*> -> {
                    rewardLiveData.postValue(AuthorUIState.DeleteRewardSuccess(position))
                }

                is Resource.Error -> {
                    rewardLiveData.postValue(AuthorUIState.DeleteRewardFailed(result))
                }

                else -> {

                }
            }
        }
    }

    /**
     * 获取回答列表
     * */
    fun getMyAnswerRewardList(sort: Long = 0) {
        viewModelScope.launch {
            when (val result = requestApi { apiService.getMyAnswerRewardList(sort) }) {
                is Resource.Success<*> -> {
                    // Same shape as requestMyReward but for answer items: a DataX() flagged isLast
                    // is appended when end is true, so 3 items with end true post 4.
                    val model = (result.data as? AnswerBean)
                    val list = model?.data
                    if (!list.isNullOrEmpty()) {
                        val data = mutableListOf<DataX>().apply {
                            addAll(list)
                            // 如果end标志为true，添加最后一项
                            if (model.end) {
                                add(DataX().apply { isLast = true })
                            }
                        }
                        rewardLiveData.postValue(AuthorUIState.AnswerRewardSuccess(data, model.end, model.sort))
                    } else {
                        // An empty or missing answer page is reported as finished with an empty
                        // list.
                        rewardLiveData.postValue(AuthorUIState.AnswerRewardSuccess(mutableListOf(), true))
                    }
                }

                is Resource.Error -> {
                    rewardLiveData.postValue(AuthorUIState.AnswerRewardFailed(result))
                }

                else -> {

                }
            }
        }
    }

    /**
     * 获取悬赏&回答数量数据
     * */
    fun getRewardAndAnswerSize(userId: String? = null) {
        viewModelScope.launch {
            // userId defaults to null and is passed to the service unchanged.
            when (val result = requestApi { apiService.getRewardAndAnswerSize(userId) }) {
                is Resource.Success<*> -> {
                    val model = (result.data as? RewardAndAnswerSizeBean)
                    // If the data is not a RewardAndAnswerSizeBean, the let yields null and null
                    // is what gets posted.
                    rewardLiveData.postValue(model?.let { AuthorUIState.GetRewardAndAnswerSizeSuccess(it) })
                }

                is Resource.Error -> {
                    rewardLiveData.postValue(AuthorUIState.GetRewardAndAnswerSizeFailed(result))
                }

                else -> {

                }
            }
        }
    }

    fun requestAnswerRewardListNew(sort: Long = 0,sortId: String? = null) {
        viewModelScope.launch {
            // Paged variant with sortId; unlike requestRewardNew, model.total is posted without a
            // fallback.
            when (val result = requestApi { apiService.getMyAnswerRewardList(sort,sortId) }) {
                is Resource.Success<*> -> {
                    val model = (result.data as? AnswerBean)
                    val list = model?.data
                    if (!list.isNullOrEmpty()) {
                        val data = mutableListOf<DataX>().apply {
                            addAll(list)
                        }
                        rewardAnswerState.postValue(ListUiState.ListDataSuccess(data, model.end, model.sort,model.total))
                    } else {
                        rewardAnswerState.postValue(ListUiState.ListDataSuccess(emptyList(), true))
                    }
                }

                is Resource.Error -> {
                    rewardAnswerState.postValue(ListUiState.ListDataFail(result))
                }

                else -> {

                }
            }
        }
    }

    fun deleteRewardAnswer(offerId: String) {
        viewModelScope.launch {
            // The offerId is echoed in the success state so the observer can match it to the
            // answer it asked to delete.
            when (val result = requestApi { apiService.deleteRewardAnswer(OfferDelReq(offerId)) }) {
                is Resource.Success<*> -> {
                    rewardLiveData.postValue(AuthorUIState.DeleteRewardAnswerSuccess(offerId))
                }

                is Resource.Error -> {
                    rewardLiveData.postValue(AuthorUIState.DeleteRewardAnswerFailed(result))
                }

                else -> {

                }
            }
        }
    }

    fun requestRoleList(
        userId: String, currentPage: Int, privateStatus: Int? = null, isLoadMore: Boolean = false, paidStatus: Int? = null
    ) {
        // A new empty list is created on each call and handed to RoleLoader, so no list is shared
        // between calls.
        val cacheList = mutableListOf<CreateRoleBean>()
        Log.d("AuthorViewModel", "requestRoleList()  userId = $userId    privateStatus = $privateStatus")
        viewModelScope.launch {
            // RoleLoader receives this view model, the page and the filter flags; load() runs
            // inside the launched coroutine, so it is cancelled when viewModelScope is.
            RoleLoader(
                cacheList, currentPage, this@AuthorViewModel, isLoadMore, privateStatus, paidStatus, userId
            ).load()
        }
    }

    fun requestAllRoleList(userId: String, roleType: Int? = null) {
        viewModelScope.launch {
            // Always fetches page 0 with PAGE_SIZE (20) items; the request body carries the role
            // type, a null middle field and userId.
            when (val result = requestNewApi { apiService.getRoles(RoleRequestBody(roleType, null, userId), 0, PAGE_SIZE) }) {
                is Resource.Success<*> -> {
                    val model = (result.data as? RoleResponse)
                    val list = model?.content
                    // An empty or missing content list posts an empty list with total 0 instead of
                    // the server's totalElements.
                    if (!list.isNullOrEmpty()) {
                        model?.let { recordLiveData.postValue(AuthorUIState.allRoleListSuccess(it.content, it.totalElements)) }
                    } else {
                        recordLiveData.postValue(AuthorUIState.allRoleListSuccess(mutableListOf(), 0))
                    }
                }

                is Resource.Error -> {
                    recordLiveData.postValue(AuthorUIState.allRoleListFail(result))
                }

                else -> {

                }
            }
        }
    }

    fun requestPubOrPrivateCount() {
        // Runs on the IO dispatcher; a count is posted only when the data casts to
        // RoleCountResponse.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = requestNewApi { apiService.getPubOrPrivateCount() }) {
                is Resource.Success<*> -> {
                    val data = result.data as? RoleCountResponse
                    data?.let {
                        roleLiveData.postValue(AuthorUIState.PubOrPrivateCountSuccess(it))
                    }
                }

                is Resource.Error -> {
                    Log.d("AuthorViewModel", "requestRedcord() error ${result.errorMsg}")
                    roleLiveData.postValue(AuthorUIState.PubOrPrivateCountFailed(result))
                }

                else -> {

                }
            }
        }
    }

    /**
     * queryType defaults to 1 and isLoadMore to false; a fresh cacheList is passed to RecordsFetch
     * inside the coroutine.
     */
    fun requestRedcord(userId: String, currentPage: Int, queryType: Int = 1, isLoadMore: Boolean = false) {
        Log.d("AuthorViewModel", "requestUserInfo()  userId = $userId    queryType = $queryType")
        val cacheList = mutableListOf<FeedMediaModel>()
        viewModelScope.launch {
            RecordsFetch(
                cacheList, currentPage, queryType, isLoadMore, userId
            )
        }
    }

    fun requestRecordV2(userId: String, currentPage: Int, roleMedia: Int, showType: Int, isLoadMore: Boolean = false) {
        val cacheList = mutableListOf<FeedMediaModel>()
        viewModelScope.launch {
            // Arguments are passed by name: showType goes in as mediaType, roleMedia as size,
            // isLoadMore as isLoadMoreContinuation and userId as tag.
            RecordsV2Fetch(
                cacheList, currentPage, mediaType = showType, size = roleMedia, isLoadMoreContinuation = isLoadMore, tag = userId
            )
        }
    }

    /**
     * 好友：0；关注：1；粉丝：2
     * */
    fun requestRelation(relationType: Int, userId: String, cursor: String? = "", page: Int) {
        Log.d("AuthorViewModel", "requestRelation()  userId = $userId")
        viewModelScope.launch(Dispatchers.IO) {
            // The endpoint is chosen inside the requestApi lambda, so all relation types share one
            // result-handling path.
            when (val result = requestApi {
                when (relationType) {
                    // Type 0 asks for friends and 2 for followers, while 1 and any other value go
                    // to the follow endpoint. The last follow-request field is 1 only in the else
                    // branch with relationType 3; for example, 3 gives 1, and 1 or 5 give 0.
                    0 -> apiService.getUserFriends(UserRelationRequest(page, cursor, RELATION_PAGE_SIZE, userId))
                    1 -> apiService.getUserFollow(UserFollowRequest(page, cursor, RELATION_PAGE_SIZE, userId, if (relationType == 3) 1 else 0))
                    2 -> apiService.getUserFollower(UserRelationRequest(page, cursor, RELATION_PAGE_SIZE, userId))
                    else -> apiService.getUserFollow(UserFollowRequest(page, cursor, RELATION_PAGE_SIZE, userId, if (relationType == 3) 1 else 0))
                }
            }) {
                is Resource.Success<*> -> {
                    val data = result.data as? UserFollowInfo
                    data?.let {
                        // The cursor this request was made with is posted back with the result,
                        // which lets the observer match the result to its request.
                        recordLiveData.postValue(AuthorUIState.RelationSuccess(it, cursor))
                    }
                }

                is Resource.Error -> {
                    Log.d("AuthorViewModel", "requestRelation() error ${result.errorMsg}")
                    recordLiveData.postValue(AuthorUIState.RelationFailed(result))
                }

                else -> {

                }
            }
        }
    }

    /**
     * 执行接口请求（成功码 0），将结果转换为 Resource，失败时上报统计
     * */
    private suspend inline fun <T> requestApi(apiCall: suspend () -> Response<ApiResponse<T>>): Resource<*> {
        // The outer try catches exceptions thrown by apiCall itself, such as a failed network
        // call, and returns an error without statistics. The inner try covers reading the response
        // and does report to statistics.
        return try {
            val response = apiCall()
            // Gives the request URL for statistics; each step is null-safe, so a missing raw
            // request leaves url null, which is reported as an empty string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP 2xx status and a body code of 0. For example,
                    // HTTP 200 with body code 5 still becomes an Error carrying code 5, the body
                    // msg and status 200.
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        try {
                            // Body code 607 also sends the local broadcast
                            // intent.member.over.time; a failure while sending is only printed, so
                            // the error result is still returned.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Body code 429 replaces the server message with the app's localized 429
                        // text; other codes keep the body msg, which may be null.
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
                    // For HTTP failures, 429 gets the localized message, while any other status
                    // keeps the HTTP status and reason phrase with the body code left null.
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
                // Coroutine cancellation arrives as this CancellationException (kotlinx's type is
                // an alias of it) and is returned as an error without being reported.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // An exception from apiCall itself, cancellation included, is wrapped into an Error
            // with only the throwable set.
            Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * 执行新版接口请求（成功码 200），将结果转换为 Resource，失败时上报统计
     * */
    private suspend inline fun <T> requestNewApi(apiCall: suspend () -> Response<NewApiResponse<T>>): Resource<*> {
        // Mirrors requestApi for the NewApiResponse envelope: the success code is 200, data comes
        // from result and the error text from message.
        return try {
            val response = apiCall()
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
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
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        // Unlike requestApi, a non-429 HTTP failure puts the status in the first
                        // Resource.Error argument, the same position the 429 case uses.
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
            Resource.Error(null, null, null, null, e)
        }
    }

    /**
     * Several groups reuse the same numbers (PUBLIC, ALL_WORK and PRIVATE_ROLE are all 0;
     * ROLE_WORK and PRIVATE are both 2), so a value alone does not tell which group it belongs to.
     */
    companion object {
        private const val TAG = "AuthorViewModel"
        const val PUBLIC = 0

        const val ALL_WORK = 0
        const val MY_WORK = 1
        const val ROLE_WORK = 2
        const val PRIVATE = 2
        const val ALL = 10
        const val PRIVATE_ROLE = 0
        const val PUBLIC_ROLE = 1
        /**
         * PAGE_SIZE is the fixed page size of requestAllRoleList; RELATION_PAGE_SIZE is sent with
         * every relation request.
         */
        const val PAGE_SIZE = 20
        const val RELATION_PAGE_SIZE = 20

        const val FRIENDS = 1
        /**
         * The follow states are strings, unlike the other constants, so they must be compared as
         * strings.
         */
        const val UNFOLLOW_VALUE = "2"
        const val FOLLOW_VALUE = "1"
        const val ALL_RECORD_TYPE = 0
        const val PRIVACY_RECORD_TYPE = 1
        const val LIKE_RECORD_TYPE = 2
    }

}
