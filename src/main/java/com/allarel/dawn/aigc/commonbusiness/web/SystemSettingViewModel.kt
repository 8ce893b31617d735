/*
 * Requests H5 page URLs by type and an RSA public key from the settings API on the IO dispatcher,
 * and turns each response into a Resource.Success or Resource.Error. getH5Url can answer from
 * urlMap, which starts with two fixed URLs. After a successful fetch it writes the URL back into
 * urlMap, and for the two agreement types into agreementUrl or userAgreementUrl, then emits a
 * state on h5SharedFlow. getRsaPublicKey only stores its result in publicKey and logs it. Both
 * requests broadcast a membership-expired intent on business code 607 and report HTTP failures
 * through StatisticsUtil.
 */
package com.allarel.dawn.aigc.commonbusiness.web

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.log.TokenLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SystemSettingViewModel : BaseNoMVIViewModel() {

    companion object {
        private const val TAG = "H5ViewModel"
         const val AGREEMENT_URL = "https://h5.example/links/agreement"

         const val USER_AGREEMENT_URL = "https://h5.example/links/userAgreement"

        /**
         * These type strings are passed to getH5Url as the request parameter and are also the keys
         * of urlMap.
         */
        private const val USER_AGREEMENT = "USER_AGREEMENT" // 是用户协议：对应用户协议的href

        private const val AGREEMENT = "AGREEMENT" // 权限隐私策略：对应权限隐私政策的href

        const val COMMUNITY_COVENANT = "COMMUNITY_COVENANT" // 社区公约：对应社区公约的href

        const val PAY_AGREEMENT = "MEMBER_AGREEMENT" // 会员续费协议：对应会员续费协议的href

        const val RECHARGE_AGREEMENT = "RECHARGE_AGREEMENT" // 购买积分协议

        private const val CUSTOMER_SERVICE = "CUSTOMER_SERVICE"

        private const val FEEDBACK = "FEEDBACK"  // 意见反馈


        private const val  TOP_AGREEMENT = "TOP_AGREEMENT"

        private const val DOWNLOAD = "DOWNLOAD"


    }



    /**
     * Built with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the state, and a state emitted while nothing collects is lost.
     */
    val h5SharedFlow: MutableSharedFlow<SystemSettingUIState> = MutableSharedFlow()

    /**
     * Because of these seeded entries, getH5Url(AGREEMENT, true) or getH5Url(USER_AGREEMENT, true)
     * returns the fixed URL without a network call until a fetch replaces it.
     */
    val urlMap = mutableMapOf<String, String>(
        AGREEMENT to AGREEMENT_URL,
        USER_AGREEMENT to USER_AGREEMENT_URL
    )

    /**
     * Stays null until the matching getH5Url call succeeds.
     */
    var agreementUrl: String? = null
    var userAgreementUrl: String? = null

    var publicKey: String? = null

    var tokenLog: TokenLog? = null
    var apiService: ISystemSettingService =  createApiService(ISystemSettingService::class.java)

    /**
     * Starts two independent coroutines, so the two H5 states may reach h5SharedFlow in either
     * order.
     */
    fun getAgreement() {
        getH5Url(USER_AGREEMENT)
        getH5Url(AGREEMENT)


    }


    /**
     * The cache is used only when useCache is true and the stored value is non-empty; otherwise
     * the request runs and urlMap is refreshed.
     */
    fun getH5Url(type: String, useCache: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            if (useCache) {
                val cacheUrl = urlMap.get(type)
                if (!cacheUrl.isNullOrEmpty()) {
                    Logger.i(TAG, "getH5Url() cacheUrl = $cacheUrl")
                    h5SharedFlow.emit(SystemSettingUIState.H5StateSuccess(type,cacheUrl))
                    return@launch
                }
            }
            Logger.i(TAG, "getH5Url()1 type = $type")
            // The outer catch handles exceptions thrown by the request call itself and returns an
            // Error without a statistics event. The inner catch handles failures while the
            // response is being examined and logs them unless the coroutine was cancelled.
            val result: Resource<String> = try {
                val response = apiService.getH5Url(type)
                // The request URL serves only as the label for statistics events and falls back to
                // an empty string.
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Business code 0 is the only success case, so an HTTP 2xx response with a
                        // null body or a nonzero code becomes an Error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Sending the broadcast is wrapped in its own try, so a failure here
                            // cannot replace the business error built below.
                            try {
                                // Membership expired: notify listeners
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Business code 429 gets a localized message; any other code keeps the
                            // server's msg, which may be null.
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            // Carries the business code, the message and the HTTP status. For
                            // example, HTTP 200 with body code 429 becomes Error(429, localized
                            // text, 200).
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
                        // For a non-2xx status, 429 gets the localized message and any other
                        // status has a null business code plus the HTTP reason phrase. For
                        // example, HTTP 500 becomes Error(null, null, 500, message).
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
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            when (result) {
                is Resource.Success -> {
                    Logger.i(TAG, "getH5Url() Success type = $type")
                    // Null data is stored as an empty string, which a later cached lookup treats
                    // as missing, so that call goes to the network again.
                    urlMap.put(type, result.data ?: "")
                    when(type){
                        USER_AGREEMENT ->{
                            userAgreementUrl= result.data ?: ""
                        }
                        AGREEMENT->{
                            agreementUrl= result.data ?: ""
                        }
                    }
                    h5SharedFlow.emit(SystemSettingUIState.H5StateSuccess( type,
                        result.data ?: ""))
                }
                is Resource.Error -> {
                    Logger.i(TAG, "getH5Url() Success type = $type   error message = ${result.errorMsg?:""}")
                    // The whole Resource is attached so that collectors can read the codes or the
                    // exception behind the failure.
                    h5SharedFlow.emit(SystemSettingUIState.H5Failed(type, result.errorMsg ?: "",
                        result))
                }
            }
        }
    }

    /**
     * Handles the response exactly as getH5Url does, but with no cache and no flow emission. A
     * failure only logs and leaves any earlier publicKey unchanged.
     */
    fun getRsaPublicKey(){
        Logger.i(TAG, "getRsaPublicKey()")
        viewModelScope.launch(Dispatchers.IO) {
            val result: Resource<String> = try {
                val response = apiService.getRsaPublicKey()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // Membership expired: notify listeners
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } else {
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
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }

            when (result) {
                is Resource.Success -> {
                    // After any success publicKey is non-null, and it is empty when the server
                    // returned no data.
                    publicKey= result.data ?: ""
                    Logger.i(TAG, "getRsaPublicKey() success publicKey = $publicKey")
                }
                is Resource.Error -> {
                    Logger.i(TAG, "getRsaPublicKey error message = ${result.errorMsg?:""}")
                }
            }
        }
    }

}
