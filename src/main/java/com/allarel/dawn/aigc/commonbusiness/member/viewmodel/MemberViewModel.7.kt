package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Loads the member role resources and goods, then emits the outcome as a member state.
 */
class MemberViewModel : BaseNoMVIViewModel() {

    var apiService: IMemberService = buildApiService()
    /**
     * With no replay, an emit while nothing is collecting is dropped, so observers must subscribe
     * before calling requestMemberResourceAndGoods.
     */
    val memberRightsInfoFlow = MutableSharedFlow<MemberState>()

    fun requestMemberResourceAndGoods() {
        Logger.d("MemberViewModel", "requestMemberResourceAndGoods()")
        viewModelScope.launch {
            var allRoleResourceResult = try {
                val response = apiService.getAllRoleResourceList()
                // This is read before the inner try so every error branch can log it. It falls
                // back to "" when the raw request is missing.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // 607 means the membership has expired
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                            // A 429 inside a successful HTTP response gets the local rate-limit
                            // text instead of the server message.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // A 429 HTTP status also uses the local rate-limit text. Other failed
                        // statuses keep the HTTP status message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } catch (t: Throwable) {
                    val error = Resource.Error(throwable = t)
                    // Cancellation still ends as an Error result but is kept out of the HTTP error
                    // statistics.
                    if (t !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (t: Throwable) {
                // Throwables from the call itself land here before a URL is known, so they are
                // returned without a statistics event.
                Resource.Error(throwable = t)
            }
            when (allRoleResourceResult) {
                is Resource.Success -> {
                    // This may be null even on success. It is only checked once goods are back.
                    val allRoleResourceBeanTemp = allRoleResourceResult.data
                    // The goods request runs only after role resources succeed, one after the
                    // other in the same coroutine.
                    val goodsFindResult = try {
                        val request = GoodsFindRequest("10")
                        val response = apiService.goodsFind(request)
                        val url = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (response.isSuccessful) {
                                val body = response.body()
                                // This endpoint signals success with body code 200 and carries its
                                // payload in result. The role resource call uses code 0 and data.
                                if (body != null && body.code == 200) {
                                    Resource.Success(body.result)
                                } else {
                                    // 607 means the membership has expired
                                    try {
                                        if (body?.code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (t: Throwable) {
                                        t.printStackTrace()
                                    }
                                    val msg = if (body?.code == 429) {
                                        getString(R.string.Network_Response_Error_429)
                                    } else {
                                        body?.message
                                    }
                                    val error = Resource.Error(body?.code, msg, response.code())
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
                        } catch (t: Throwable) {
                            val error = Resource.Error(throwable = t)
                            if (t !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            }
                            error
                        }
                    } catch (t: Throwable) {
                        Resource.Error(throwable = t)
                    }
                    when (goodsFindResult) {
                        is Resource.Success -> {
                            val list = arrayListOf<GoodInfo>()
                            goodsFindResult.data?.content?.forEach {
                                // Role "2" is always put at the head and role "3" appended, so a
                                // matching pair always arrives as [role 2, role 3]. Goods with any
                                // other roleId are dropped.
                                if ("2" == it.roleId) {
                                    list.add(0, it)
                                }
                                if ("3" == it.roleId) {
                                    list.add(it)
                                }
                            }
                            // Needs exactly two matching goods. A duplicate of either role gives
                            // size 3 and fails just like a missing one. A null role resource body
                            // also ends as a generic error here.
                            if (allRoleResourceBeanTemp != null && list.size == 2) {
                                val storeList = mutableListOf<GoodInfo>()
                                // Each good is looked up on its own. An empty lookup adds nothing,
                                // so storeList holds 0 to 2 entries. If only the second lookup
                                // succeeds, its entry sits at index 0 and no longer lines up with
                                // list by position.
                                val list1 = PayUtils.getStoreGoods(mutableListOf(list[0]))
                                if (!list1.isNullOrEmpty()) {
                                    storeList.add(list1[0])
                                }
                                val list2 = PayUtils.getStoreGoods(mutableListOf(list[1]))
                                if (!list2.isNullOrEmpty()) {
                                    storeList.add(list2[0])
                                }
                                PayUtils.combineStoreGoods(list, storeList)
                                memberRightsInfoFlow.emit(
                                    MemberState.Success(
                                        currMemberBean,
                                        allRoleResourceBeanTemp,
                                        list
                                    )
                                )
                            } else {
                                memberRightsInfoFlow.emit(MemberState.Error(Resource.Error()))
                            }
                        }

                        is Resource.Error -> {
                            memberRightsInfoFlow.emit(MemberState.Error(goodsFindResult))
                        }

                        else -> {
                            memberRightsInfoFlow.emit(MemberState.Error(Resource.Error()))
                        }
                    }
                }

                is Resource.Error -> {
                    memberRightsInfoFlow.emit(MemberState.Error(allRoleResourceResult))
                }

                else -> {
                    memberRightsInfoFlow.emit(MemberState.Error(Resource.Error()))
                }
            }
        }
    }
}
