/*
 * PayManager runs in-app purchases. On first use it builds one IPay implementation per PayType and
 * keeps them in a map. The Google or default implementation is chosen from the channel, and the
 * XCoin one is always added. A purchase is usually two steps: createOrder registers the order with
 * the backend through payViewModel's apiService, then orderBuy/internalOrderBuy passes that order
 * to the matching IPay and reduces the billing flow to one PayResult, which is emitted on payLive.
 * responseToResource turns every Retrofit response into a Resource that the backend calls branch
 * on, and registered IPayCallbacks hear of successes only through notifyBuySuccess.
 */
package com.allarel.aigc.thirdimpl.pay.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.aigc.google.GooglePayImpl
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.bean.PayLatestToken
import com.allarel.dawn.aigc.pay.OrderBaseInfo
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.OrderStatus
import com.allarel.dawn.aigc.pay.PayConstants
import com.allarel.dawn.aigc.pay.PayPurchase
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.allarel.dawn.aigc.serviceapi.third.i.IPay
import com.allarel.dawn.aigc.serviceapi.third.i.IPayCallback
import com.allarel.dawn.aigc.serviceapi.third.i.PurchaseUpdateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response

/**
 * As a Kotlin object its init block runs once, on first access to any member, so payImplMap is
 * filled before any method here can read it.
 */
object PayManager {
    const val TAG = "pay.PayManager"

    var googleAdId: String? = null
    var isGoogleAdIdInited: Boolean = false

    /**
     * Fetched from ViewModelPool only on first access; its apiService supplies getLatestToken,
     * createOrder and getOrderStatus below.
     */
    val payViewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    /**
     * Forwards the resume to every IPay registered in payImplMap, in map order.
     */
    fun onAppResume() {
        val iterator = payImplMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            entry.value.onAppResume()
        }
    }

    /**
     * Only a login (true) is forwarded; a logout reaches no implementation.
     */
    fun onLoginChange(isLogin: Boolean) {
        if (isLogin) {
            val iterator = payImplMap.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                entry.value.onLoginChange(isLogin = isLogin)
            }
        }
    }

    /**
     * Passed to the GooglePayImpl constructor in createIPay; both overrides have empty bodies, so
     * updates delivered through it cause no action in this object.
     */
    private val purchaseUpdateListener = object : PurchaseUpdateListener {
        override fun onPurchaseUpdate(payPurchase: PayPurchase) {
        }

        override fun onPurchaseReload(payPurchase: List<PayPurchase>?) {
        }
    }

    private val purchasedList: MutableList<PayPurchase> = Collections.synchronizedList(
        mutableListOf()
    )
    /**
     * Receives every order handed to internalOrderBuy, before that order is validated.
     */
    private val orderList: MutableList<OrderDetail> = Collections.synchronizedList(
        mutableListOf()
    )

    /**
     * Iterates over a list copy taken while holding the object's monitor, the same lock
     * addPayCallback and removePayCallback use, so registration changes wait until every callback
     * has run.
     */
    @Synchronized
    fun notifyBuySuccess(order: OrderDetail) {
        val payCall = payCallbacks.toList()
        payCall.forEach {
            it.onPaySuccess(order)
        }
    }

    private fun onPurchaseReload(list: List<PayPurchase>) {
    }

    @Synchronized
    fun addPayCallback(callback: IPayCallback) {
        // The contains check and the add run under one lock, so a callback is stored at most once
        // and receives each success a single time.
        if (payCallbacks.contains(callback)) return
        payCallbacks.add(callback)
    }

    @Synchronized
    fun removePayCallback(callback: IPayCallback) {
        payCallbacks.remove(callback)
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network or no capabilities. On
     * Q and later a network counts only if it has an Ethernet, Wi-Fi or cellular transport, so any
     * other transport gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nw = connectivityManager.activeNetwork ?: return false
                val actNw =
                    connectivityManager.getNetworkCapabilities(nw) ?: return false
                return when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    else -> false
                }
            } else {
                // Below Q the older activeNetworkInfo.isConnected check is used, and any exception
                // is reported as no network.
                return try {
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    activeNetworkInfo != null && activeNetworkInfo.isConnected
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }
        return false
    }

    /**
     * Written only from init through createIPay and holds at most one IPay per PayType; a type
     * whose implementation failed to build has no entry, which later calls report as "not
     * support".
     */
    private val payImplMap: MutableMap<PayType, IPay> = mutableMapOf()

    /**
     * Created with no replay and no buffer, so a result emitted by orderBuy while nobody is
     * collecting is not kept for later collectors.
     */
    val payLive = MutableSharedFlow<PayResult<OrderDetail>>()
    /**
     * A CopyOnWriteArrayList, so iterating it is not disturbed by adds or removes made at the same
     * time.
     */
    val payCallbacks = CopyOnWriteArrayList<IPayCallback>()

    init {
        val channelType = ChannelUtil.channelType
        Log.d(TAG, "channelType=$channelType")
        // GOOGLE and GOOGLETEST channels both use the Google implementation, every other channel
        // uses DefaultPayImpl, and XCoin is added in every case, so the map ends with at most two
        // entries.
        when (channelType) {
            ChannelUtil.ChannelType.GOOGLE,
            ChannelUtil.ChannelType.GOOGLETEST,
                -> {
                // google
                createIPay(AppUtil.context, PayType.PAY_TYPE_GOOGLE)
            }

            else -> {
                createIPay(AppUtil.context, PayType.PAY_TYPE_DEFAULT)
            }
        }

        createIPay(AppUtil.context, PayType.PAY_TYPE_XCOIN) // 星币支付
    }

    private fun createIPay(context: Context, payType: PayType) {
        val iPay = when (payType) {
            PayType.PAY_TYPE_GOOGLE -> {
                // Any Throwable while constructing, including a missing class or constructor,
                // yields null, so no PAY_TYPE_GOOGLE entry is added.
                try {
                    // Loaded via reflection so a missing Google implementation does not break startup
                    val constructor = GooglePayImpl::class.java.getConstructor(
                        PurchaseUpdateListener::class.java
                    )
                    val payImpl = constructor.newInstance(purchaseUpdateListener) as IPay
                    payImpl
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    null
                }
            }
            PayType.PAY_TYPE_XCOIN -> {
                XCoinPayImpl()
            }
            else -> {
                DefaultPayImpl()
            }
        }
        Log.d(TAG, "iPay=$iPay")
        // payInit runs before the implementation is stored, and a null result leaves the map
        // unchanged.
        iPay?.run {
            payInit(context)
            payImplMap[payType] = this
        }
    }

    /**
     * Waits a fixed 1500 ms and then evaluates block, so createOrder's locally built results reach
     * the caller only after that pause.
     */
    private suspend fun <T> delayNotify(block: () -> T): T {
        delay(1500)
        return block.invoke()
    }

    /**
     * 获取谷歌广告id
     */
    private suspend fun getGoogleAdID(): String? {
        // AdvertisingIdClient blocks, so the call runs on the IO dispatcher; a failure becomes
        // null, and ?.id then also yields null.
        return withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(AppUtil.context)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }?.id
    }

    /**
     * Suspends until the billing flow produces a result. An empty order id or goods code gives -9,
     * a PayType without an implementation gives -1 "not support", and a null flow from launchBill
     * is replaced by a single -1 "not support" result.
     */
    suspend fun internalOrderBuy(
        activity: Activity,
        userId: String,
        order: OrderDetail,
        parentCodeId: String? = null,
        payType: PayType = PayType.PAY_TYPE_GOOGLE,
        orderType: Int
    ): PayResult<OrderDetail> {
        logI("internalOrderBuy,order=$order,payType=$payType")
        orderList.add(order)

        // The work runs in a separate GlobalScope coroutine, and the caller resumes only when that
        // coroutine calls continuation.resume.
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch {
                val orderId = order.orders?.id
                if (orderId.isNullOrEmpty()) {
                    return@launch continuation.resume(
                        PayResult(
                            -9,
                            getString(R.string.GAIPayment_Anomaly),
                            order
                        )
                    )
                }
                val orderSkuId = order.orders?.goodsCode
                if (orderSkuId.isNullOrEmpty()) {
                    return@launch continuation.resume(
                        PayResult(
                            -9,
                            getString(R.string.GAIPayment_Anomaly),
                            order
                        )
                    )
                }

                val iPay = payImplMap[payType]
                if (iPay == null) {
                    continuation.resume(PayResult(-1, "not support", order))
                    return@launch
                }

                // The checks above ensure orders, its id and goodsCode are non-null and non-empty
                // here; convertSkuId maps goodsCode to the product id given to launchBill.
                val googleProductId = IPayService.convertSkuId(order.orders!!.goodsCode)
                (iPay.launchBill(
                    activity,
                    googleProductId,
                    orderId = order.orders!!.id!!,
                    parentCodeId = parentCodeId,
                    accountId = userId,
                    orderDetail = order
                ) ?: flowOf(PayResult(-1, "not support"))).catch { error ->
                    error.printStackTrace()
                    logE("purchase confirm success $Unit")

                    error.printStackTrace()
                    // An exception from the billing flow becomes code -1 with the payment-anomaly
                    // message and the original order.
                    continuation.resume(
                        PayResult(
                            -1,
                            getString(R.string.GAIPayment_Anomaly),
                            order
                        )
                    )
                }.collect { payResult ->
                    logI("launchBill result $payResult")

                    // Code 0 counts as success for XCoin whatever data holds. Other types also
                    // need non-null data, else -1, and only they call AppsFlyUtils.purchase. Every
                    // result carries the caller's order, not payResult.data; for example code 3
                    // with message m becomes PayResult(3, m, order).
                    if (payResult.code == 0) {
                        if (payType == PayType.PAY_TYPE_XCOIN) {
                            continuation.resume(
                                PayResult(
                                    0,
                                    "",
                                    order
                                )
                            )
                        } else if (payResult.data == null) {
                            continuation.resume(
                                PayResult(
                                    -1,
                                    getString(R.string.GAIPayment_Anomaly), order
                                )
                            )
                        } else {
                            AppsFlyUtils.purchase()
                            continuation.resume(
                                PayResult(
                                    0,
                                    "",
                                    order
                                )
                            )
                        }
                    } else {
                        continuation.resume(
                            PayResult(
                                payResult.code,
                                payResult.message,
                                order
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes each message both to Logcat and to the pay statistics event.
     */
    private fun logE(msg: String) {
        Log.e(TAG, msg)
        StatisticsUtil.payLogEvent(msg)
    }

    /**
     * Same as logE at info level; each message also becomes a pay statistics event.
     */
    private fun logI(msg: String) {
        Log.i(TAG, msg)
        StatisticsUtil.payLogEvent(msg)
    }

    /**
     * Fire-and-forget: the caller receives the outcome only by collecting payLive. Because the
     * coroutine runs in GlobalScope, it keeps running after the activity ends.
     */
    fun orderBuy(
        activity: Activity,
        userId: String,
        order: OrderDetail,
        parentCodeId: String? = null,
        payType: PayType = PayType.PAY_TYPE_GOOGLE,
        orderType: Int,
    ) {
        GlobalScope.launch {
            val result = internalOrderBuy(
                activity,
                userId,
                order,
                parentCodeId,
                payType = payType,
                orderType = orderType,
            )
            payLive.emit(result)
        }
    }

    suspend fun createOrder(
        skuId: String,
        price: Double,
        discount: Double,
        specs: String = "",
        num: Int = 1,
        remark: String? = "",
        currency: String = "JPY",
        orderType: Int = 0,
    ): PayResult<OrderDetail>? {
        // Builds the order sent to the backend with a fixed ip and scene and a newly generated
        // equipment UUID; the OrderDetail starts with an empty id, which the backend response
        // replaces.
        val orders = OrderBaseInfo(
            skuId
        ).apply {
            this.appVersion = AppUtils.getAppVersionName()
            this.osVersion = Build.VERSION.SDK_INT.toString()
            this.ip = "0.0.0.0"
            this.orderType = orderType
            this.currency = currency
            this.equipment = UUIDUtil.generateUUID()
            this.scene = "android"
        }
        val orderDetail = OrderDetail("").apply {
            this.spec = specs
            this.num = num
            this.price = price
            this.discount = discount
            this.remark = remark
            this.orders = orders
        }
        // With PAY_DEBUG_ORDER no request is made. For example, uptime 123456 sets both ids to
        // "123456", and after 1.5 s the code is 0 or -1 depending on curPayOrderSuccess.
        if (PayConstants.PAY_DEBUG_ORDER) {
            orderDetail.id = SystemClock.uptimeMillis().toString()
            orderDetail.orders!!.id = orderDetail.id
            return delayNotify {
                PayResult(
                    if (PayConstants.curPayOrderSuccess) 0 else -1,
                    if (PayConstants.curPayOrderSuccess) "支付测试成功" else "支付测试失败",
                    orderDetail
                )
            }
        }

        // For order types 0 to 2, a GOOGLE channel build on a non-online HttpEnv is refused with
        // -1.
        if ((orderType == 0 || orderType == 1 || orderType == 2) && ChannelUtil.channelType == ChannelUtil.ChannelType.GOOGLE && !HttpEnv.isOnlineType) {
            return delayNotify {
                PayResult(
                    -1,
                    "正式包不能使用测试环境支付",
                    orderDetail
                )
            }
        }

        // The opposite case, a GOOGLETEST build on the online environment, is also refused for
        // types 0 to 2.
        if ((orderType == 0 || orderType == 1 || orderType == 2) && ChannelUtil.channelType == ChannelUtil.ChannelType.GOOGLETEST && HttpEnv.isOnlineType) {
            return delayNotify {
                PayResult(
                    -1,
                    "测试包不能使用正式环境支付",
                    orderDetail
                )
            }
        }

        var lastedPurchaseToken = ""
        // Only type 1 fetches the latest purchase token first. An error aborts with
        // order-creation-failed; success with null data leaves the token as "".
        if (orderType == 1) {
            val tempResult = try {
                responseToResource(payViewModel.apiService.getLatestToken())
            } catch (throwable: Throwable) {
                Resource.Error(throwable = throwable)
            }
            if (tempResult is Resource.Error) {
                return PayResult(
                    -1,
                    getString(R.string.GAIPayment_OrderCreationFailed),
                    null
                )
            } else if (tempResult is Resource.Success<*>) {
                val temp = (tempResult.data as PayLatestToken?)?.purchaseToken
                lastedPurchaseToken = temp ?: ""
            }
        }
        val result = try {
            responseToResource(payViewModel.apiService.createOrder(mutableListOf(orderDetail)))
        } catch (throwable: Throwable) {
            Resource.Error(throwable = throwable)
        }
        // The first order in the returned list gets the token attached and is returned; an empty
        // or null list gives -1.
        if (result is Resource.Success<*>) {
            val data = result.data as List<OrderDetail>?
            return if ((data?.size ?: 0) > 0) {
                val orderDetail1 = data!![0]
                orderDetail1.lastedPurchaseToken = lastedPurchaseToken
                PayResult(
                    0,
                    "",
                    orderDetail1
                )
            } else {
                PayResult(
                    -1,
                    getString(R.string.GAIPayment_OrderCreationFailed),
                    null
                )
            }
        } else if (result is Resource.Error) {
            // Backend error code and message pass through, falling back to -1 and the
            // order-creation-failed string; for example body code 429 gives errorCode 429 with the
            // rate-limit message.
            return PayResult(
                result.errorCode ?: -1,
                result.errorMsg ?: getString(R.string.GAIPayment_OrderCreationFailed),
                null
            )
        } else {
            return PayResult(
                -1,
                getString(R.string.GAIPayment_OrderCreationFailed),
                null
            )
        }
    }

    /**
     * Returns null both on any error or exception and when the response data is null, so a caller
     * cannot tell these cases apart.
     */
    suspend fun getOrderStatus(order: String):OrderStatus?{
        val result = try {
            responseToResource(payViewModel.apiService.getOrderStatus(order))
        } catch (throwable: Throwable) {
            Resource.Error(throwable = throwable)
        }
        return if (result is Resource.Success<*>) {
            (result.data as OrderStatus?)
        }else null
    }

    fun showAppMessage(activity: Activity) {
        // Only the Google implementation is asked; without one the call does nothing.
        payImplMap[PayType.PAY_TYPE_GOOGLE]?.showAppMessage(activity)
    }

    suspend fun getStoreGoodInfo(
        skuId: List<String>,
        parentCodeId: String?,
        payType: PayType
    ): PayResult<List<StoreGoodInfo>>? {
        Logger.d(TAG, "getStoreGoodInfo,skuId=$skuId,parentCodeId=$parentCodeId")
        // An empty sku list returns success with an empty list without consulting any IPay.
        if (skuId.isNullOrEmpty()) {
            return PayResult(
                0,
                "",
                emptyList()
            )
        }
        val iPay = payImplMap[payType] ?: return PayResult(-1, "not support", null)
        return iPay.getStoreGoodInfo(skuId, parentCodeId)
    }

    suspend fun getPayCountry(): String? {
        // Null when no Google implementation is registered.
        return payImplMap[PayType.PAY_TYPE_GOOGLE]?.getPayCountry()
    }

    /**
     * HTTP success with body code 200 gives Success(result). Any other body code or a null body
     * gives an Error holding the body code, its message and the HTTP status. An HTTP failure gives
     * an Error with the HTTP status and message. A thrown exception gives Error(throwable). Error
     * paths are reported through httpErrorLogEvent, except when the exception is a
     * CancellationException.
     */
    private fun responseToResource(response: Response<*>): Resource<*> {
        // The request URL comes from the raw OkHttp response; if it is absent, the statistics
        // calls receive "".
        val urlPath = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            if (response.isSuccessful) {
                val body = response.body() as NewApiResponse<*>?
                if (body != null) {
                    if (body.code == 200) {
                        return Resource.Success(body.result)
                    }
                }
                // 607: membership expired
                if (body?.code == 607) {
                    // Body code 607 additionally sends the local broadcast
                    // "intent.member.over.time"; a failure to send is caught so that the Error is
                    // still returned.
                    try {
                        LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                // For code 429 the server message is replaced by the localized rate-limit string.
                val errorMsg = if (body?.code == 429) {
                    getString(R.string.Network_Response_Error_429)
                }else body?.message
                val errorResource = Resource.Error(errorCode = body?.code,errorMsg = errorMsg, httpCode = response.code())
                StatisticsUtil.httpErrorLogEvent(errorResource.errorCode, urlPath ?: "", errorResource.toString())

                return errorResource
            } else {
                // The same 429 substitution applies when the HTTP status itself is 429.
                val errorResource = if (response.code() == 429) {
                    Resource.Error(errorCode = response.code(), errorMsg = getString(R.string.Network_Response_Error_429))
                }else Resource.Error(errorCode = response.code(), errorMsg = response.message())
                StatisticsUtil.httpErrorLogEvent(errorResource.errorCode, urlPath ?: "", errorResource.toString())
                return errorResource
            }
        } catch (throwable: Throwable) {
            val errorResource = Resource.Error(throwable = throwable)
            if (throwable !is CancellationException) {
                StatisticsUtil.httpErrorLogEvent(errorResource.errorCode, urlPath ?: "", errorResource.toString())
            }
            errorResource
        }
    }
}
