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
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.request.AccountRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the latest member and wallet results in memory and maps each request outcome to a
 * Resource, logging every failure except cancellation.
 */
class MemberViewModel : BaseNoMVIViewModel() {

    private var accountAmount: AccountAmountDetail? = null
    private var cacheWalletState: WalletState? = null

    private var currMemberBean: MemberBean? = null
    private var apiService = buildApiService()
    private var curHost: String = ""

    /***********************member**************************/
    fun updateCurUserResource() {
        Logger.d("MemberViewModel", "updateCurUserResource()")
        viewModelScope.launch {
            val result = try {
                val response = getApiService().getCurrUserResource()
                // Used only for error logging; an empty string is logged when no url is available.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        // A 429 gets a localized message instead of the server's reason phrase;
                        // other codes keep the reason phrase.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // This endpoint signals success with body code 0 and puts the payload in
                        // data; a null body counts as an error with a null code.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // The expiry broadcast is guarded so a failure while sending it never
                            // replaces the error being built.
                            try {
                                // Membership has expired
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
                            // Carries the body code, which may be null, alongside the HTTP status
                            // code so both reach the statistics log.
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(throwable = e)
                    // kotlinx.coroutines.CancellationException is an alias of this type, so a
                    // cancelled coroutine is not reported as an HTTP error.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Reached when the request call itself throws, before a url exists; nothing is
                // logged for this case.
                Resource.Error(throwable = e)
            }
            if (result is Resource.Success) {
                Logger.d("MemberViewModel", "updateCurUserResource() success")
                // The cached member is replaced only on success, so a failed refresh keeps the
                // previous value.
                setCurrMemberBean(result.data)
                StatisticsUtil.logEvent("updateCurUserResource() success, roleId=${result.data?.roleId},roleCode = ${result.data?.roleCode}")
                result.data?.run {
                    withContext(Dispatchers.Main) {
                    }
                }
            } else if (result is Resource.Error) {
                StatisticsUtil.logEvent("updateCurUserResource() fail, result=$result")
            }
        }
    }

    fun resetPayHost() {
        val hostUrl = getHostUrl()
        // The service is rebuilt only when the host differs from curHost; curHost changes only
        // through setCurHost.
        if (curHost != hostUrl) {
            apiService = buildApiService()
        }
    }

    /***********************wallet**************************/
    fun getAccountAmount(type: Int = 0): Deferred<AccountAmountState> = viewModelScope.async(Dispatchers.IO) {
        val result = try {
            val response = getApiService().getAccountWithDetail(AccountRequestBody(type))
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val body = response.body()
                    // Unlike the member endpoint, success here is body code 200 and the payload is
                    // in result.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        try {
                            // Membership has expired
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
                            body?.message
                        }
                        val error = Resource.Error(body?.code, msg, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                }
            } catch (e: Throwable) {
                val error = Resource.Error(throwable = e)
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(throwable = e)
        }
        when (result) {
            is Resource.Success -> {
                Logger.d("MemberViewModel", "getAccountAmount() success")
                // As with the member data, the cached amount changes only on success.
                setAccountAmount(result.data)
                val state = getAccountAmount()?.let {
                    AccountAmountState.Success(it)
                } ?: AccountAmountState.Error(Resource.Error())
                withContext(Dispatchers.Main) {
                }
                state
            }
            is Resource.Error -> {
                Logger.d("MemberViewModel", "getAccountAmount() error")
                withContext(Dispatchers.Main) {
                }
                AccountAmountState.Error(result)
            }

            else -> {
                AccountAmountState.Error(Resource.Error())
            }
        }
    }

    fun setCacheWalletState(cacheWalletState: WalletState?) {
        this.cacheWalletState = cacheWalletState
    }

    fun setCurrMemberBean(currMemberBean: MemberBean?) {
        this.currMemberBean = currMemberBean
    }

    fun setCurHost(curHost: String) {
        this.curHost = curHost
    }

    fun setApiService(apiService: IMemberService) {
        this.apiService = apiService
    }

    fun setAccountAmount(accountAmount: AccountAmountDetail?) {
        this.accountAmount = accountAmount
    }

    companion object
}
