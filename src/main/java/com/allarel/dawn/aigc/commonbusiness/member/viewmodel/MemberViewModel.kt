package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.CurrUserMemberState
import com.allarel.dawn.aigc.commonbusiness.member.state.FeatureFindGoodsState
import com.allarel.dawn.aigc.commonbusiness.member.state.FeatureGoodsState
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberAllRoleState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberNewState
import com.allarel.dawn.aigc.commonbusiness.member.state.MemberState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CancellationException

class MemberViewModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "MemberViewModel"
    }

    var cacheWalletState: WalletState? = null
        private set
    var accountAmount: AccountAmountDetail? = null
        private set
    private var currMemberBean: MemberBean? = null

    /**
     * With no replay or buffer, a value emitted while nothing collects is dropped, and emit
     * suspends until every current collector takes it, so collectors must subscribe before the
     * request ends.
     */
    private val memberRightsInfoFlow = MutableSharedFlow<MemberState>()
    private val memberRightsInfoNewFlow = MutableSharedFlow<MemberNewState>()
    private val userMemberFlow = MutableSharedFlow<CurrUserMemberState>()
    val allRoleResourceFlow: MutableSharedFlow<MemberAllRoleState> = MutableSharedFlow()
    private val featureGoodsFlow = MutableSharedFlow<FeatureGoodsState>()
    private val featureGoodFindFlow = MutableSharedFlow<FeatureFindGoodsState>()
    private val walletFlow = MutableSharedFlow<WalletState>()
    private val walletBuyFlow = MutableSharedFlow<WalletBuyState>()
    val amountFlow = MutableSharedFlow<AccountAmountState>()
    private val latestPopFlow = MutableSharedFlow<LatestPopState>()
    private var coinHomeJob: Job? = null
    private var coinPopJob: Job? = null

    /**
     * Falls back to the HttpEnv base URL when the login config is missing or its secDomain is
     * empty.
     */
    private fun getHostUrl(): String {
        val secDomain = AccountManager.getLoginData()?.globalConfig?.secDomain ?: ""
        return secDomain.ifEmpty { HttpEnv.getBaseUrl() }
    }

    /**
     * The host is read on each call, so only a newly built service picks up a changed login
     * config.
     */
    fun buildApiService(): IMemberService {
        curHost = getHostUrl()
        Logger.d(TAG, "curHost=$curHost")
        return Retrofit.Builder().baseUrl(curHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOKHttpClient())
            .build().create(IMemberService::class.java)
    }

    var apiService = buildApiService()
        private set

    private var curHost: String = ""

    private val goodsEmitter = MutableSharedFlow<LiveState<List<GoodInfo>>>()

    /**
     * The caller stays suspended until checkBuyResultBlock resumes impl, and a cancellable
     * continuation may be resumed only once.
     */
    suspend fun checkBuyResult(roleID: String): Boolean = suspendCancellableCoroutine { impl ->
        viewModelScope.launch { checkBuyResultBlock(roleID, impl,this@MemberViewModel)
        }
    }

    fun clear() {
        Logger.d(TAG, "clear()")
    }

    fun getAllUserResource() {
        Logger.d(TAG, "getAllUserResource()")
        viewModelScope.launch {
            // Runs the request and maps the HTTP and API result to a Resource
            val resource = try {
                val response = apiService.getAllRoleResourceList()
                // Read before the inner try so every failure below can report the request URL.
                val url = response.raw().request.url.toUri().toString()
                try {
                    if (!response.isSuccessful) {
                        // HTTP 429 gets a localized message; other HTTP failures keep the status
                        // code and message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    } else {
                        val body = response.body()
                        // Only a body with code 0 counts as success; a missing body is an error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // API code 607 also notifies local receivers through the
                                // "intent.member.over.time" broadcast, and a failure there must
                                // not stop the error result.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // Coroutine cancellation throws a java.util.concurrent.CancellationException,
                    // so this keeps it out of the HTTP error statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // A throw from the call itself comes before any URL exists, so it is returned
                // without a statistics event.
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    Logger.d(TAG, "getAllUserResource() success")
                    val data = resource.data
                    // A success without data is emitted as an empty error.
                    if (data != null) {
                        allRoleResourceFlow.emit(MemberAllRoleState.Success(data))
                    } else allRoleResourceFlow.emit(MemberAllRoleState.Error(Resource.Error()))
                }

                is Resource.Error -> allRoleResourceFlow.emit(
                    MemberAllRoleState.Error(
                        resource
                    )
                )
            }
        }
    }

}
