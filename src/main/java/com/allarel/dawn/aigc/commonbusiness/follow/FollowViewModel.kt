/*
 * Sends favorite, user-follow and role-follow actions to a backend service and publishes each
 * outcome to observers. favoriteRequest and followRequest check login first. When the user is
 * logged out, they register an account listener that removes itself and replays the same call
 * after a successful login, then open the login screen. Once the user is logged in, each call goes
 * through requestResource, which turns the HTTP response and the API body code into
 * Resource.Success or Resource.Error. Favorite and follow results go both to a LiveData and to a
 * SharedFlow, while role-follow results go only to roleFollowFlow.
 */
package com.allarel.dawn.aigc.commonbusiness.follow

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.entity.FavoriteRequestBody
import com.allarel.dawn.aigc.commonbusiness.follow.entity.RoleFollowRequest
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.commonbusiness.follow.state.ShareStatusUIState
import com.allarel.dawn.aigc.follow.FollowRequestBody
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

class FollowViewModel : BaseNoMVIViewModel() {

    /**
     * The service is created on first use, so building it costs nothing until a request method
     * runs.
     */
    private val apiService: IFollowService by lazy { createApiService(IFollowService::class.java) }

    /**
     * These are written with postValue from IO coroutines, so observers receive values on the main
     * thread and may see only the latest of several rapid updates.
     */
    val followLiveData = MutableLiveData<FollowUIState>()
    val favoriateLiveData = MutableLiveData<FavoriteUIState>()
    val shareLiveData = MutableLiveData<ShareStatusUIState>()

    /**
     * These are created with no replay and no extra buffer, so emit suspends until active
     * collectors take the value, and a collector that subscribes later misses earlier results.
     */
    val followSharedFlow = MutableSharedFlow<FollowUIState>()
    val favoriteSharedFlow = MutableSharedFlow<FavoriteUIState>()
    val shareSharedFlow = MutableSharedFlow<ShareStatusUIState>()

    val roleFollowFlow = MutableSharedFlow<RoleFollowState>()

    var rewardOffIdFlow = MutableSharedFlow<String>()

    fun favoriteRequest(
        actionType: String,
        targetId: String,
        targetType: String = FAVORITE_MEDIA_TYPE,
        feedMediaModel: FeedMediaModel? = null
    ) {
        // Only the model id is logged as targetId, while the targetId argument itself is what goes
        // into the request body.
        val mediaId = feedMediaModel?.id
        Logger.i(TAG,"favoriteRequest() actionType = $actionType      targetId = $mediaId     targetType = $targetType     isLogined = ${AccountManager.isLogined()}")
        if (!AccountManager.isLogined()) {
            // The listener removes itself on login success or failure, so each login attempt
            // replays the request at most once; onExitLogin does nothing.
            AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
                override fun onExitLogin() {

                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    Logger.i(TAG,"onLoginSuccess()")
                    AccountManager.removeAccountManagerListener(this)
                    // The replay uses the same arguments and passes through the same login check
                    // again.
                    favoriteRequest(actionType, targetId, targetType, feedMediaModel)
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }
            })
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val favoriteResult = requestResource {
                apiService.favoriteRequest(FavoriteRequestBody(actionType, targetId, targetType))
            }
            if (favoriteResult is Resource.Success) {
                Logger.d(TAG,"favoriteRequest() success")
                // The response data is cast to Long?, and a null count becomes -1L in the LiveData
                // state, while the flow state is built without a count.
                val acquisitionCount = favoriteResult.data as Long?
                favoriateLiveData.postValue(
                    FavoriteUIState.FavoriateSuccess(
                        targetId,
                        targetType,
                        actionType,
                        feedMediaModel,
                        acquisitionCount ?: -1L
                    )
                )
                favoriteSharedFlow.emit(
                    FavoriteUIState.FavoriateSuccess(
                        targetId,
                        targetType,
                        actionType,
                        feedMediaModel
                    )
                )
            } else if (favoriteResult is Resource.Error) {
                // The failure reason stored in both states is the Resource.Error's toString, not
                // just errorMsg.
                Logger.d(TAG,"favoriteRequest() error ${favoriteResult.errorMsg}")
                favoriateLiveData.postValue(
                    FavoriteUIState.FavoriateFailed(
                        targetId,
                        targetType,
                        favoriteResult.toString()
                    )
                )
                favoriteSharedFlow.emit(
                    FavoriteUIState.FavoriateFailed(
                        targetId,
                        targetType,
                        favoriteResult.toString()
                    )
                )
            }
        }
    }

    fun followRequest(actionType: String, followedId: Long) {
        Logger.d(TAG,"followRequest() actionType = $actionType    followedId = $followedId   isLogined = ${AccountManager.isLogined()}")
        if (!AccountManager.isLogined()) {
            AccountManager.addAccountManagerListener(object : AccountManager.AccountManagerListener {
                override fun onExitLogin() {

                }

                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    Logger.i(TAG,"onLoginSuccess()")
                    AccountManager.removeAccountManagerListener(this)
                    followRequest(actionType, followedId)
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }
            })
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val followResult = requestResource {
                apiService.fllowRequest(FollowRequestBody(actionType, followedId))
            }
            // isFollowing is used only for logging; both states carry actionType as it was given.
            val isFollowing = FOLLOWED_VALUE == actionType
            if (followResult is Resource.Success) {
                Logger.d(TAG,"followRequest() success isFollow = $isFollowing")
                // The flow emit happens before the LiveData post. On success, actionType is also
                // posted on the "updateFollow" event bus channel.
                followSharedFlow.emit(FollowUIState.FollowSuccess(followedId, actionType))
                followLiveData.postValue(FollowUIState.FollowSuccess(followedId, actionType))
                LiveEventBus.get<String>("updateFollow").post(actionType)
            } else if (followResult is Resource.Error) {
                Logger.d(TAG,"followRequest() error ${followResult.errorMsg}")
                followSharedFlow.emit(FollowUIState.FollowFailed(followedId))
                followLiveData.postValue(FollowUIState.FollowFailed(followedId))
            }

        }
    }

    /**
     * Unlike the other two requests, a logged-out call here only opens the login screen and does
     * not replay the request after login.
     */
    fun roleFollow(npcId: String, follow: Boolean, createId: String) {
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        // This runs on viewModelScope's default main dispatcher rather than IO; the network call
        // itself is a suspend function.
        viewModelScope.launch {
            // The boolean maps to the same codes as FOLLOWED_VALUE and UN_FOLLOWED_VALUE, so true
            // gives "1" and false gives "2".
            val followInt = if (follow) 1 else 2
            val followResult = requestResource {
                apiService.roleFollow(RoleFollowRequest(followInt.toString(), npcId, createId))
            }
            val state = if (followResult is Resource.Success) {
                // If the body data or its follow count is missing, the count falls back to 0.
                RoleFollowState.Succeed(npcId, followInt, followResult.data?.followCount ?: 0)
            } else RoleFollowState.Error(npcId, followInt)
            roleFollowFlow.emit(state)
        }
    }

    // Runs the call and maps the HTTP and API outcome to a Resource, reporting failures to statistics.
    private suspend fun <T> requestResource(call: suspend () -> Response<ApiResponse<T>>): Resource<T> {
        return try {
            val response = call()
            // The URL is read before the inner try so that failure reports from the inner catch
            // can include it. If the call or this line throws, the outer catch returns an error
            // without sending statistics.
            val url = response.raw().request.url.toUri().toString()
            try {
                if (!response.isSuccessful) {
                    // HTTP 429 is reported with a localized message, while other non-2xx codes
                    // keep the HTTP status code and message.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    error
                } else {
                    val body = response.body()
                    // A 2xx response counts as success only when the body exists and its code is
                    // 0. A null body or any nonzero code becomes an error; for example, API code
                    // 607 with HTTP 200 gives Resource.Error(607, msg, 200).
                    if (body != null && body.code == 0) {
                        Resource.Success(body.data)
                    } else {
                        try {
                            // API code 607 also sends a local broadcast with action
                            // "intent.member.over.time". Any exception while sending is printed
                            // and does not change the returned error.
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // An API body code of 429 gets the same localized message as an HTTP 429.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.msg
                        }
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Cancellation raised while mapping the response still becomes an error but is not
                // reported to statistics.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            // Cancellation from the call is rethrown so the coroutine stops, while any other
            // exception becomes an error with no statistics report.
            if (e is CancellationException) throw e
            Resource.Error(null, null, null, null, e)
        }
    }

    companion object {
        private const val TAG = "FollowViewModel"
        /**
         * These are the action codes sent in follow request bodies, where "1" follows and "2"
         * unfollows.
         */
        const val UN_FOLLOWED_VALUE = "2"
        const val FOLLOWED_VALUE = "1"

        /**
         * These are the target type strings for favoriteRequest, with MEDIA as the default.
         */
        const val FAVORITE_MEDIA_TYPE = "MEDIA"
        const val FAVORITE_COMMENT_TYPE = "COMMENT"
        const val REPLY_CONMMENT_TYPE = "REPLY_CONMMENT"
        const val QUESTION_REPLY_TYPE = "QUESTION_REPLY"
        const val DYNAMIC_DAILY_TYPE = "DYNAMIC_DAILY"
    }
}
