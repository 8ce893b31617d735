/*
 * Pays for an order from the user's coin balance through the member API, implementing the IPay
 * contract. Only launchBill does real work: it sends a CoinConfirm carrying the order id to
 * confirmBuyByXcoin through the lazily fetched MemberViewModel's apiService. It folds the HTTP
 * outcome into Resource.Success or Resource.Error, then maps that into a one-item flow of
 * PayResult. HTTP and API failures are reported with StatisticsUtil.httpErrorLogEvent. The query
 * methods answer code -1 "not support", getPayCountry returns an empty string, and the remaining
 * hooks do nothing.
 */
package com.allarel.aigc.thirdimpl.pay.core

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.pay.CoinConfirm
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayPurchase
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.i.IPay

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class XCoinPayImpl : IPay {
    override fun payInit(context: Context) {

    }

    override val payType = PayType.PAY_TYPE_XCOIN

    /**
     * Callers get a one-element flow with code -1 and null data, not an empty flow.
     */
    override suspend fun queryPurchases(): Flow<PayResult<List<PayPurchase>>> {
        return flowOf(PayResult<List<PayPurchase>>(-1, "not support", null))
    }

    /**
     * Neither parameter is read; the answer is always code -1 with null data.
     */
    override suspend fun getStoreGoodInfo(skuId: List<String>,parentCodeId: String?): PayResult<List<StoreGoodInfo>> {
        return PayResult(-1, "not support", null)
    }

    /**
     * Only orderId is sent to the server; the other parameters are not read, and success echoes
     * orderId back in the PayPurchase.
     */
    override suspend fun launchBill(
        activity: Activity,
        skuID: String,
        orderId: String,
        parentCodeId: String?,
        accountId: String,
        orderDetail: OrderDetail
    ): Flow<PayResult<PayPurchase>> {
        // This outer catch covers failures thrown by the request call itself, giving an Error that
        // carries only the throwable and is not logged.
        val resource = try {
            val response = payViewModel.apiService.confirmBuyByXcoin(
                CoinConfirm(
                    orderId
                )
            )
            // The URL is read before the inner try so every logging branch below can attach it,
            // falling back to an empty string.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP 2xx and a body code of 200; the body's result is
                    // checked for true further down.
                    if (body != null && body.code == 200) {
                        Resource.Success(body.result)
                    } else {
                        // The broadcast is guarded on its own so a failure to send it cannot stop
                        // the error result from being built.
                        try {
                            // 607: membership has expired
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.context)
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // A body code of 429 swaps the server message for the localized 429 text.
                        val message = if (body?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            body?.message
                        }
                        // Keeps the body code (null when the body is missing), the message and the
                        // HTTP status together.
                        val error = Resource.Error(body?.code, message, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
                } else {
                    // For a non-2xx reply the HTTP status becomes the error code, with the
                    // localized text for 429 and the HTTP reason phrase otherwise.
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(response.code(), response.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                }
            } catch (e: Throwable) {
                val error = Resource.Error(null, null, null, null, e)
                // Coroutine cancellation still yields an Error but is kept out of the HTTP error
                // log.
                if (e !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                }
                error
            }
        } catch (e: Throwable) {
            Resource.Error(null, null, null, null, e)
        }

        // For example, Success(true) gives code 0, Success(false) gives -1 with the common anomaly
        // text, and an Error with body code 607 gives code 607 with the server message.
        return when (resource) {
            is Resource.Success -> {
                if (resource.data == true) {
                    flowOf(PayResult<PayPurchase>(0, "", PayPurchase(orderId)))
                } else {
                    flowOf(PayResult<PayPurchase>(-1, getString(R.string.GAIPayment_AnomalyCommon), null))
                }
            }
            is Resource.Error -> {
                Logger.d("AAA", "result. erroe" + resource.errorCode)
                flowOf(PayResult<PayPurchase>(resource.errorCode ?: -1, resource.errorMsg ?: getString(
                    R.string.GAIPayment_AnomalyCommon),null))
            }
            else -> {
                flowOf(PayResult<PayPurchase>(-1, getString(
                    R.string.GAIPayment_AnomalyCommon),null))
            }
        }
    }

    /**
     * Fetched from ViewModelPool on first use inside launchBill, then reused.
     */
    val payViewModel by lazy { (ViewModelPool.getViewModel(MemberViewModel::class.java)) }


    override suspend fun getPayCountry(): String {
        return ""
    }

    /**
     * Resume, login and message hooks have no work to do for this pay type.
     */
    override fun onAppResume() {
    }

    override fun onLoginChange(isLogin: Boolean) {

    }

    override fun showAppMessage(activity: Activity) {
    }

}
