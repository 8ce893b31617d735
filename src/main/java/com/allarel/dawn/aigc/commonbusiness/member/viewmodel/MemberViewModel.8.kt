package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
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
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberNewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.concurrent.CancellationException

class MemberViewModel : BaseNoMVIViewModel() {

    var apiService: IMemberService = buildApiService()

    /**
     * Default SharedFlow with no replay, so a state emitted while nothing is collecting is lost
     * rather than kept for a later collector.
     */
    val memberRightsInfoNewFlow = MutableSharedFlow<MemberNewState>()

    fun requestMemberResourceAndGoodsNew() {
        Logger.d("MemberViewModel", "requestMemberResourceAndGoodsNew()")
        // The three requests run one after another. The first failure emits an Error and stops, so
        // later requests are never sent.
        viewModelScope.launch {
            val bannerResource = try {
                apiResponseToResource(apiService.getActivityBannerList(2))
            } catch (e: Throwable) {
                // Catching Throwable also turns coroutine cancellation into an Error state instead
                // of letting it propagate.
                Resource.Error(null, null, null, null, e)
            }
            if (bannerResource !is Resource.Success) {
                if (bannerResource is Resource.Error) {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(bannerResource))
                } else {
                    // Any result that is neither Success nor Error is reported as a bare error.
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(Resource.Error()))
                }
                return@launch
            }
            val resourceList = bannerResource.data

            val fqaResource = try {
                apiResponseToResource(apiService.getCommonQuestion("MEMBER"))
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            if (fqaResource !is Resource.Success) {
                if (fqaResource is Resource.Error) {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(fqaResource))
                } else {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(Resource.Error()))
                }
                return@launch
            }
            val fqa = fqaResource.data

            val goodsResource = try {
                newApiResponseToResource(apiService.goodsFind(GoodsFindRequest("10")))
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            if (goodsResource !is Resource.Success) {
                if (goodsResource is Resource.Error) {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(goodsResource))
                } else {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(Resource.Error()))
                }
                return@launch
            }

            // Role "2" goes first, role "3" after it
            val goodList = mutableListOf<GoodInfo>()
            // Goods with any other roleId are dropped. A null response or content leaves the list
            // empty.
            goodsResource.data?.content?.forEach { good ->
                if ("2" == good.roleId) {
                    // Inserting at index 0 means that if several role "2" goods arrive, the last
                    // one ends up first.
                    goodList.add(0, good)
                }
                if ("3" == good.roleId) {
                    goodList.add(good)
                }
            }

            // Exactly two goods are required, otherwise a bare error is emitted. Two goods with
            // the same role also pass this check.
            if (fqa != null && goodList.size == 2) {
                val newGoodList = mutableListOf<GoodInfo>()
                // Each good is looked up on its own, so newGoodList holds zero, one or two entries
                // depending on which lookups returned anything.
                PayUtils.getStoreGoods(mutableListOf(goodList[0])).let {
                    if (!it.isNullOrEmpty()) {
                        newGoodList.add(it[0])
                    }
                }

                PayUtils.getStoreGoods(mutableListOf(goodList[1])).let {
                    if (!it.isNullOrEmpty()) {
                        newGoodList.add(it[0])
                    }
                }
                PayUtils.combineStoreGoods(goodList, newGoodList)
                memberRightsInfoNewFlow.emit(
                    MemberNewState.Success(
                        currMemberBean, fqa, goodList, resourceList
                    )
                )
            } else {
                memberRightsInfoNewFlow.emit(MemberNewState.Error(Resource.Error()))
            }
        }
    }

    private fun <T> apiResponseToResource(response: Response<ApiResponse<T>>): Resource<T> {
        // With no raw request URL, errors are logged with an empty string.
        val url = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            if (!response.isSuccessful) {
                // HTTP 429 gets a localized message in place of the server's status text.
                val httpError = if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                    )
                } else {
                    // Here the status is passed as the third argument, while
                    // newApiResponseToResource passes it first.
                    Resource.Error(null, null, response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(httpError.errorCode, url ?: "", httpError.toString())
                return httpError
            }
            val body = response.body()
            // ApiResponse treats body code 0 as success; a null body falls through to the error
            // path.
            if (body != null && body.code == 0) {
                return Resource.Success(body.data)
            }
            try {
                // Code 607 triggers a local broadcast. A failure to send it is only printed, so
                // the error below is still built and returned.
                if (body?.code == 607) {
                    LocalBroadcastManager.getInstance(AppUtil.context)
                        .sendBroadcast(Intent("intent.member.over.time"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val message = if (body?.code == 429) {
                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
            } else {
                body?.msg
            }
            // Body code goes first and HTTP status third, so both stay available on the error.
            val error = Resource.Error(body?.code, message, response.code())
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        } catch (e: Throwable) {
            val error = Resource.Error(null, null, null, null, e)
            // Cancellation is still returned as an Error but is not logged as an HTTP failure.
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    }

    private fun <T> newApiResponseToResource(response: Response<NewApiResponse<T>>): Resource<T> {
        val url = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            if (!response.isSuccessful) {
                val httpError = if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                    )
                } else {
                    Resource.Error(response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(httpError.errorCode, url ?: "", httpError.toString())
                return httpError
            }
            val body = response.body()
            // NewApiResponse treats body code 200 as success and returns its result field.
            if (body != null && body.code == 200) {
                return Resource.Success(body.result)
            }
            try {
                if (body?.code == 607) {
                    LocalBroadcastManager.getInstance(AppUtil.context)
                        .sendBroadcast(Intent("intent.member.over.time"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val message = if (body?.code == 429) {
                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
            } else {
                body?.message
            }
            val error = Resource.Error(body?.code, message, response.code())
            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            error
        } catch (e: Throwable) {
            val error = Resource.Error(null, null, null, null, e)
            if (e !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
            }
            error
        }
    }
}
