/*
 * Loads the current user's member rights and, separately, a soul resource list, and publishes each
 * as a state. reqRights clears hasRet and asks MemberViewModel to fetch. States then arrive
 * through the userMemberFlow collection started by initObserver. onApiRet keeps one result per
 * request, strips a zero-count assist dialogue right and emits a RightsState. getSoulResourceList
 * calls the member API directly, maps failures to Resource.Error with statistics logging, and
 * posts a SoulRightsState.
 */
package com.allarel.dawn.aigc.rights

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

private const val TAG = "RightsViewModel"

class RightsViewModel : BaseNoMVIViewModel() {

    private val memberVM: MemberViewModel = ViewModelPool.getViewModel(MemberViewModel::class.java)

    /**
     * Built with defaults, so it has no replay: a state emitted while nothing collects is lost.
     */
    val rightsFlow = MutableSharedFlow<RightsState>()

    val soulRightsFlow = SingleLiveEvent<SoulRightsState>()

    /**
     * Starts false, so a result arriving before any reqRights is still accepted; once set, later
     * results are dropped until reqRights clears it.
     */
    private var hasRet = false

    private val apiService: IMemberService by lazy {
        createApiService(IMemberService::class.java)
    }

    internal fun onApiRet(res: Resource<MemberBean>) {
        Logger.d(TAG, "onApiRet: hasRet=$hasRet")
        if (hasRet) {
            return
        }
        hasRet = true
        viewModelScope.launch {
            when (res) {
                is Resource.Error -> rightsFlow.emit(RightsState.Fail(res))
                is Resource.Success -> {
                    // Runs before the empty check, so a list holding only a zero-count assist
                    // dialogue right ends up as Empty.
                    tryRemoveAssistRight(res.data)
                    rightsFlow.emit(
                        if (res.data?.resourceList.isNullOrEmpty()) {
                            RightsState.Empty
                        } else {
                            RightsState.Success(res.data!!)
                        }
                    )
                }
            }
        }
    }

    /**
     * Drops the first resource with code assist.dialogue and constraintNum 0 by copying the list,
     * removing that entry and assigning the copy back, so the caller's bean changes in place.
     * Example: [a, assist.dialogue(0), assist.dialogue(0)] becomes [a, assist.dialogue(0)].
     */
    private fun tryRemoveAssistRight(data: MemberBean?) {
        if (data == null) {
            return
        }
        val assistRight = data.resourceList.firstOrNull {
            it.resourceCode == "assist.dialogue" && it.constraintNum == 0
        }
        if (assistRight != null) {
            val nRightList = mutableListOf<com.allarel.dawn.aigc.commonbusiness.member.entity.Resource>().apply {
                addAll(data.resourceList)
            }
            nRightList.remove(assistRight)
            data.resourceList = nRightList
        }
    }

    /**
     * Clearing hasRet first lets the next state from userMemberFlow pass through onApiRet.
     */
    fun reqRights() {
        hasRet = false
        memberVM.getCurrUserResource()
    }

    fun getSoulResourceList(type: Int) {
        viewModelScope.launch {
            // The outer catch covers the request call itself failing, which gives a Fail state
            // with no statistics event; the inner catch covers mapping the response and logs it.
            val res = try {
                val response = apiService.getSoulResourceList(type)
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // An HTTP 429 gets a localized message; other HTTP failures keep the raw
                        // status code and message.
                        val error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                            Resource.Error(
                                errorCode = response.code(),
                                errorMsg = getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Only a present body with code 0 counts as success.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607: membership has expired
                            try {
                                // Sending is wrapped so that a broadcast failure cannot stop the
                                // error from being built and returned.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A body code of 429 shows the same localized text as an HTTP 429.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(
                                errorCode = body?.code,
                                errorMsg = msg,
                                httpCode = response.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // A cancellation still becomes an error result, but it is not logged as an
                    // HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (res is Resource.Success) {
                // A null or empty list posts Empty instead of Success.
                if (res.data.isNullOrEmpty()) {
                    soulRightsFlow.postValue(SoulRightsState.Empty)
                } else {
                    soulRightsFlow.postValue(SoulRightsState.Success(res.data!!))
                }
            } else if (res is Resource.Error) {
                soulRightsFlow.postValue(SoulRightsState.Fail(res))
            }
        }
    }

    /**
     * Each call adds a collector for the view model's lifetime; since hasRet is set by the first
     * onApiRet, duplicate results are dropped.
     */
    fun initObserver() {
        viewModelScope.launch {
            memberVM.userMemberFlow.collect(MemberStateCollector(this@RightsViewModel))
        }
    }

}
