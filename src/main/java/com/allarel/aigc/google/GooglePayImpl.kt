/*
 * Wraps the Play Billing client behind the IPay interface: it connects on demand, looks up product
 * prices, starts purchases, lists owned purchases and reads the billing country. Most suspend
 * entry points go through doRequest, which awaits checkConnection before running the billing call.
 * Connection and country lookups block a thread on a lock object until a billing callback signals
 * it or a timeout passes. A purchase launch parks its coroutine in waitBillInfo, and the
 * PurchasesUpdatedListener built in initPayClient later resumes it through tryWakeWaitBill or
 * sendWaitBillResult. Purchases matching no waiting launch go to purchaseUpdateListener, while the
 * country code and product prices are kept in savedCountry and storeGoodsCache.
 */
package com.allarel.aigc.google

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayPurchase
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.allarel.dawn.aigc.serviceapi.third.i.IPay
import com.allarel.dawn.aigc.serviceapi.third.i.PurchaseUpdateListener
import com.google.common.collect.ImmutableList
import com.google.gson.Gson

import java.lang.ref.WeakReference

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * purchaseUpdateListener receives each PURCHASED purchase from the billing listener that
 * tryWakeWaitBill does not hand to the pending launch.
 */
@Keep
class GooglePayImpl(
    val purchaseUpdateListener: PurchaseUpdateListener
) : IPay {
    companion object {
        const val TAG = "pay.GooglePayImpl"
    }

    /**
     * State of the launchBillFlow call that is waiting for the billing listener; orderId is
     * matched against the purchase's profile identifier, which launchBillFlow sets to the same
     * order id.
     */
    data class WaitBillInfo(
        val waitBillContinuation: CancellableContinuation<PayResult<PayPurchase>>?,
        val productDetails: ProductDetails,
        val orderId: String,
        val userId: String,
    )

    /**
     * Keyed by the caller's own sku id, not the converted id sent to the store; filled by
     * queryStoreGoods and read by getStoreGoodInfo.
     */
    val storeGoodsCache = mutableMapOf<String, StoreGoodInfo>()
    var isPayClientConnection = false
    /**
     * Shared monitor for connection waits: the startConnection listener in checkConnection calls
     * notifyAll on it, and waiters in both the CONNECTING and the new-connection branches wait on
     * it.
     */
    var connectLock = java.lang.Object()
    private var context: Context? = null
    /**
     * Built once by initPayClient; stays null until payInit or the first checkConnection.
     */
    internal var payClient: BillingClient? = null
    private var purchasesUpdatedListener: PurchasesUpdatedListener? = null
    /**
     * Holds only one pending launch at a time; sendWaitBillResult sets it back to null after
     * resuming the continuation.
     */
    internal var waitBillInfo: WaitBillInfo? = null

    /**
     * skuId takes the first product id, or "" when the purchase lists none; localOrderId comes
     * from the profile identifier that launchBillFlow filled with the app's order id, and origin
     * keeps the raw Purchase.
     */
    private fun convertPurchase(purchase: Purchase): PayPurchase {
        return PayPurchase(purchase.orderId).apply {
            skuId = purchase.products.firstOrNull().orEmpty()
            purchaseToken = purchase.purchaseToken
            purchaseTime = purchase.purchaseTime
            signature = purchase.signature
            purchaseState = purchase.purchaseState
            localOrderId = purchase.accountIdentifiers?.obfuscatedProfileId
            localAccountId = purchase.accountIdentifiers?.obfuscatedAccountId
            origin = purchase
        }
    }

    /**
     * Returns a cold flow that emits exactly one value when collected: a -1 result with the
     * anomaly text if connecting fails (block is then skipped), otherwise block's result.
     * Exceptions thrown by block reach the collector.
     */
    private fun <T> doRequest(block: suspend () -> PayResult<T>): Flow<PayResult<T>> {
        return flow {
            if (!checkConnection()) {
                emit(
                    PayResult(
                        -1,
                        com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                    )
                )
                return@flow
            }

            emit(block())
        }
    }

    private var getCountryJob: Job? = null
    /**
     * An empty string means the country is not known yet, so getPayCountry fetches it again; only
     * a successful config callback stores a value.
     */
    private var savedCountry: String = ""
    /**
     * Blocks the calling thread for up to 10 s until getBillingConfigAsync reports back, then
     * resumes the continuation with savedCountry. After a failure or timeout that is whatever
     * value was stored earlier, or "". If the continuation has already been garbage collected, the
     * result is dropped.
     */
    private fun getCountryConfig(
        payClient: BillingClient,
        callback: WeakReference<CancellableContinuation<String?>?>
    ) {
        Logger.d(TAG, "getCountryConfig start")
        // Written by the callback and read by the waiter only inside synchronized(countryLock), so
        // the check before waiting sees a callback that already ran.
        var configResult = false
        val countryLock = java.lang.Object()
        val params = GetBillingConfigParams.newBuilder().build()
        payClient.getBillingConfigAsync(
            params
        ) { billingResult, billingConfig ->
            logI("getBillingConfigAsync billingResult=${billingResult}")
            // Both branches set the flag and notify so the waiter wakes; only success updates
            // savedCountry, and the statistics event gets the country with code 0, or "" with the
            // response code.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && billingConfig != null
            ) {
                val theSavedCountry = billingConfig.countryCode
                savedCountry = theSavedCountry
                synchronized(countryLock) {
                    configResult = true
                    countryLock.notifyAll()
                }

                StatisticsUtil.getCountryEvent(theSavedCountry, 0)
            } else {
                synchronized(countryLock) {
                    configResult = true
                    countryLock.notifyAll()
                }

                StatisticsUtil.getCountryEvent("", billingResult.responseCode)
            }
        }

        // Wait up to 10s for the billing config callback
        synchronized(countryLock) {
            // Without this check, a callback that notified before this thread took the lock would
            // be missed and the wait would last the full 10 s.
            if (configResult.not()) {
                try {
                    countryLock.wait(10000)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        Logger.d(TAG, "countryCode=$savedCountry")
        callback.get()?.resume(savedCountry)
    }

    /**
     * Uses a 10 s connection timeout instead of the 30 s default; when connecting fails it resumes
     * the caller with "". Exceptions are only printed.
     */
    private suspend fun getPayCountryAsync(
        callback: WeakReference<CancellableContinuation<String?>?>
    ) {
        runCatching {
            if (checkConnection(10000) && payClient != null) {
                payClient?.let { localPayClient ->
                    getCountryConfig(localPayClient, callback)
                }
            } else {
                callback.get()?.resume("")
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Creates the listener and the client at most once each. It needs context from payInit,
     * because context!! throws if payInit has not run yet.
     */
    private fun initPayClient() {
        // Initializing the listener from which we can intercept changes in purchasing state.
        if (purchasesUpdatedListener == null) {
            purchasesUpdatedListener =
                PurchasesUpdatedListener { billingResult, purchases ->
                    logI("billingResult=$billingResult,waitBilling=${waitBillInfo}purchases=${Gson().toJson(purchases)}")

                    // Each purchase is first offered to the pending launch; unmatched PURCHASED
                    // ones go to purchaseUpdateListener, while unmatched purchases in other states
                    // are neither.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (purchase in purchases) {
                            if (tryWakeWaitBill(purchase)) {
                                continue
                            }
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                purchaseUpdateListener.onPurchaseUpdate(convertPurchase(purchase))
                            }
                        }
                    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                        // A cancelled purchase sheet resumes the waiting launch with the cancel
                        // code and message.
                        sendWaitBillResult(
                            PayResult(
                                billingResult.responseCode,
                                com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Cancelled)
                            )
                        )
                    } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        sendWaitBillResult(
                            PayResult(
                                billingResult.responseCode,
                                com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_RepeatPurchaseGoods)
                            )
                        )

                        internalQueryPurchases()
                    } else {
                        // Any other error code with no purchase list always fails the pending
                        // launch with the anomaly message.
                        if (purchases == null) {
                            sendWaitBillResult(
                                PayResult(
                                    billingResult.responseCode,
                                    com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                                )
                            )
                        } else {
                            purchases.forEach {
                                val info = waitBillInfo
                                if (info != null && it.orderId == info.productDetails.productId) {
                                    sendWaitBillResult(
                                        PayResult(
                                            billingResult.responseCode,
                                            com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
        }

        // Initialize a client
        if (payClient == null) {
            // The library refuses to build a client unless pending purchases are enabled; here
            // only one-time products are enabled for them.
            payClient = BillingClient.newBuilder(context!!)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                ).setListener(purchasesUpdatedListener!!).build()
        }
    }

    /**
     * Writes to logcat and reports the same text through StatisticsUtil.payLogEvent; logI does the
     * same at info level.
     */
    internal fun logE(message: String) {
        Log.e(TAG, message)
        StatisticsUtil.payLogEvent(message)
    }

    internal fun logI(message: String) {
        Log.i(TAG, message)
        StatisticsUtil.payLogEvent(message)
    }

    private fun reLoadPurchase() {
    }

    /**
     * Resumes the pending continuation only while it is active, so a launch caller that was
     * cancelled is skipped. waitBillInfo is then cleared in either case, so later calls with no
     * pending launch just log.
     */
    internal fun sendWaitBillResult(result: PayResult<PayPurchase>) {
        runCatching {
            logI("sendWaitBillResult,waitBillInfo=$waitBillInfo")
            waitBillInfo?.run {
                waitBillContinuation?.let {
                    if (it.isActive) {
                        logI("sendWaitBillResult,waitBillInfo resume result=$result")
                        it.resume(result)
                    }
                }
            }
            waitBillInfo = null
            logI("sendWaitBillResult end,waitBillInfo=null")
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Returns true only when a launch is waiting, its orderId equals the purchase's profile
     * identifier, and the purchase is PURCHASED. Example: a launch with orderId "A1" is resumed
     * with OK by a PURCHASED purchase whose profile id is "A1"; a purchase with profile id "B2"
     * returns false. A matching purchase in the PENDING state also returns false and leaves the
     * launch waiting.
     */
    private fun tryWakeWaitBill(purchase: Purchase): Boolean {
        runCatching {
            Logger.i(
                TAG,
                "purchase status =${purchase.purchaseState},orderId=${purchase.orderId},json=${purchase.originalJson},accountId=${purchase.accountIdentifiers?.obfuscatedAccountId},orderId=${purchase.accountIdentifiers?.obfuscatedProfileId}"
            )
            waitBillInfo?.run {
                Logger.i(
                    TAG,
                    "waitBillInfo orderId=${orderId},accountId=${userId},json=$this"
                )
                if (purchase.accountIdentifiers?.obfuscatedProfileId == orderId) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        sendWaitBillResult(
                            PayResult(
                                BillingClient.BillingResponseCode.OK,
                                "success",
                                convertPurchase(purchase)
                            )
                        )

                        return true
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
        return false
    }

    private fun internalQueryPurchases() {
    }

    /**
     * Returns the stored country at once when it is non-empty; otherwise it suspends while a
     * GlobalScope job connects and reads the billing config, and resumes with "" if that fails.
     */
    override suspend fun getPayCountry(): String? {
        Logger.d(TAG, "getPayCountry,savedCountry$savedCountry,getCountryJob=$getCountryJob,isActive=${getCountryJob?.isActive}")
        if (savedCountry.isNotEmpty()) {
            return savedCountry
        }

        // The continuation is passed only by weak reference, so the background job does not keep
        // it alive.
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch {
                getPayCountryAsync(WeakReference(continuation))
            }
        }
    }

    override val payType: PayType
        get() = PayType.PAY_TYPE_GOOGLE

    /**
     * With an empty parentCodeId, each converted sku is queried as an INAPP product. Otherwise the
     * single SUBS product parentCodeId is queried, and its base plans are matched against the
     * converted skus. Results are mapped back to the caller's ids by index. Example: skus
     * ["a","b"] convert to ["x","y"], and a detail with id "y" sits at index 1, so it is stored as
     * "b".
     */
    private suspend fun queryStoreGoods(
        parentCodeId: String?,
        skus: List<String>
    ): PayResult<List<StoreGoodInfo>> {
        val isInApp = parentCodeId.isNullOrEmpty()
        val productType = if (isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
        val skuIds = skus.map { IPayService.convertSkuId(it) }
        val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        if (isInApp) {
            for (skuId in skuIds) {
                products.add(
                    (QueryProductDetailsParams.Product.newBuilder().setProductId(skuId)
                        .setProductType(productType).build())
                )
            }
        } else {
            products.add(
                (QueryProductDetailsParams.Product.newBuilder().setProductId(parentCodeId!!)
                    .setProductType(productType).build())
            )
        }

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // queryProductDetails is the library's suspend extension; payClient!! relies on doRequest
        // having connected the client first.
        val mResult = payClient!!.queryProductDetails(queryProductDetailsParams)
        logI("getStoreGoodInfo,mResult=$mResult")
        if (mResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return PayResult(0, "", null)
        }

        val storeGoodInfos = mutableListOf<StoreGoodInfo>()
        if (isInApp) {
            mResult.productDetailsList?.forEach { productDetails ->
                val index = skuIds.indexOf(productDetails.productId)
                if (index >= 0) {
                    val localSkuId = skus[index]
                    storeGoodInfos.add(
                        StoreGoodInfo(
                            skuId = localSkuId,
                            goodName = productDetails.name,
                            price = productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0,
                            formatPrice = productDetails.oneTimePurchaseOfferDetails?.formattedPrice,
                            currency = productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode
                        )
                    )
                }
            }
        } else {
            // 假设只有一个价格阶段
            // 假设productType是SUBS而不是一次性购买
            val productDetails = mResult.productDetailsList?.getOrNull(0)
            // Only the first returned detail is read, which is the single subscription product
            // that was requested.
            productDetails?.subscriptionOfferDetails?.forEach { subscriptionOffer ->
                val index = skuIds.indexOf(subscriptionOffer.basePlanId)
                if (index >= 0) {
                    val localSkuId = skus[index]
                    storeGoodInfos.add(
                        StoreGoodInfo(
                            skuId = localSkuId,
                            goodName = productDetails.name,
                            price = subscriptionOffer.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceAmountMicros ?: 0,
                            formatPrice = subscriptionOffer.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice,
                            currency = subscriptionOffer.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceCurrencyCode
                        )
                    )
                }
            }
        }

        Logger.d(TAG, "getStoreGoodInfo,storeGoodInfos=$storeGoodInfos")

        // Each result replaces any earlier cache entry for the same sku.
        storeGoodInfos.forEach {
            storeGoodsCache[it.skuId] = it
        }
        return PayResult(BillingClient.BillingResponseCode.OK, "", storeGoodInfos)
    }

    /**
     * Suspends until the client is usable or the timeout passes. A ready client answers true at
     * once. A client that is already CONNECTING blocks the caller's thread on connectLock and then
     * reports isReady. Any other state starts a connection on GlobalScope and waits for the state
     * listener.
     */
    suspend fun checkConnection(timeout: Long = 30000L): Boolean = suspendCancellableCoroutine { continuation ->
        fun localCallback(connectResult: Boolean, message: String?) {
            runCatching {
                if (continuation.isActive) {
                    continuation.resume(connectResult)
                } else {
                    logE("checkConnection deal waitbill,success=$connectResult,msg=$message")
                    sendWaitBillResult(
                        PayResult(
                            -1,
                            message.takeIf { it.isNullOrEmpty().not() }
                                ?: com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                        )
                    )
                }
            }.onFailure {
                it.printStackTrace()
            }
        }

        if (payClient == null) {
            initPayClient()
        }
        val localPayClient = payClient
        if (localPayClient != null) {
            if (localPayClient.isReady) {
                localCallback(true, "")
            } else if (localPayClient.connectionState == BillingClient.ConnectionState.CONNECTING) {
                var connectResult = false
                var message = ""
                synchronized(connectLock) {
                    try {
                        // There is no flag here, so this returns on any notifyAll or after the
                        // timeout; the outcome is then read from isReady rather than from the
                        // listener.
                        connectLock.wait(timeout)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                logI("onBillingSetup CONNECTING ,connectResult=${localPayClient.isReady}")
                connectResult = localPayClient.isReady
                localCallback(connectResult, message)
            } else {
                GlobalScope.launch {
                    // Set under connectLock by either listener method, so the waiter below skips
                    // waiting if the callback came first.
                    var connectResultSuccess = false
                    var msg = ""
                    var connectResult = false
                    logI("onBillingSetup startConnection")
                    // startConnection returns at once; the result arrives later in the listener,
                    // on another thread.
                    localPayClient.startConnection(object :
                        BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            logE("onBillingSetupFinished,result=$billingResult")
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                connectResult = true
                            } else {
                                // The debug message is kept so that localCallback can show it if
                                // the caller has gone away.
                                msg = billingResult.debugMessage
                            }

                            synchronized(connectLock) {
                                connectResultSuccess = true
                                connectLock.notifyAll()
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            logI("onBillingServiceDisconnected,payClient=$payClient")
                            synchronized(connectLock) {
                                connectResultSuccess = true
                                connectResult = true
                                connectLock.notifyAll()
                            }
                        }
                    })

                    synchronized(connectLock) {
                        if (connectResultSuccess.not()) {
                            try {
                                connectLock.wait(timeout)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // After a timeout with no callback, connectResult is still false and msg is
                    // "", so the caller gets false.
                    logI("onBillingSetupFinished,connectResult=$connectResult")
                    localCallback(connectResult, msg)
                }
            }
        }
    }

    /**
     * Answers from the cache only when every requested sku is cached; a single miss queries the
     * whole list again. Example: with skus [a, b] and only a cached, 1 ≠ 2, so both are queried.
     */
    override suspend fun getStoreGoodInfo(
        skus: List<String>, parentCodeId: String?
    ): PayResult<List<StoreGoodInfo>> {
        Logger.d(TAG, "getStoreGoodInfo")
        val cacheGoods = skus.mapNotNull {
            storeGoodsCache[it]
        }

        if (cacheGoods.size == skus.size) {
            Logger.d(TAG, "getStoreGoodInfo,cacheGoods=$cacheGoods")
            return PayResult(0, "", cacheGoods)
        }

        // The flow from doRequest emits once, so the continuation is resumed once, either with
        // that value or with the -1 anomaly result built from a caught exception.
        return suspendCancellableCoroutine { continuation ->
            GlobalScope.launch {
                doRequest {
                    queryStoreGoods(parentCodeId, skus)
                }.catch {
                    logE("getStoreGoodInfo confirm success ${it.printStackTrace()}")
                    it.printStackTrace()
                    continuation.resume(
                        PayResult(
                            -1,
                            com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                        )
                    )
                }.collect {
                    continuation.resume(it)
                }
            }
        }
    }

    /**
     * Fetches the one product being bought, picks the offer token for a subscription, tags the
     * flow with accountId and orderId, starts the purchase UI on Main, and then suspends until the
     * billing listener resumes it.
     */
    private suspend fun launchBillFlow(
        activity: Activity,
        skuId: String,
        orderId: String,
        parentCodeId: String?,
        accountId: String,
        detail: OrderDetail
    ): PayResult<PayPurchase> {
        logI("launchBill,skuID=$skuId,orderId=$orderId parentCodeId=$parentCodeId,accountId=$accountId")
        val isInApp = parentCodeId.isNullOrEmpty()
        val productType = if (isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
        // parentCodeId!! cannot fail here, because isInApp is false only when parentCodeId is
        // non-null and non-empty.
        val productId = if (isInApp) skuId else parentCodeId!!
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            ).build()

        val mResult = payClient!!.queryProductDetails(queryProductDetailsParams)
        logI("queryProductDetails,mResult=$mResult")
        if (mResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return PayResult(
                mResult.billingResult.responseCode,
                com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_IDAcquisitionException)
            )
        }

        val productDetails = mResult.productDetailsList?.findLast { it.productId == productId }
        if (productDetails == null) {
            logE("queryProductDetailsorder detail is empty cuorderId = $orderId,$productId")
            return PayResult(
                -1,
                com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_IDAcquisitionException)
            )
        }

        val productDetailsParamsList = mutableListOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().also {
                it.setProductDetails(productDetails)
                if (productType == BillingClient.ProductType.SUBS) {
                    // The base plan is picked by comparing it with the raw skuId, and the last
                    // matching offer wins; with no match the launch ends before any UI is shown.
                    var offerToken: String? = productDetails.subscriptionOfferDetails?.findLast {
                        it.basePlanId == skuId
                    }?.offerToken

                    if (offerToken == null) {
                        logE("launchBill,detail=$productDetails,offerToken is null")
                        // A non-local return out of the inline also block, ending launchBillFlow
                        // with the error.
                        return PayResult(
                            -1,
                            com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_IDAcquisitionException)
                        )
                    }

                    it.setOfferToken(offerToken)
                }
            }.build()
        )

        // orderId goes into the profile id, which is the value tryWakeWaitBill later compares to
        // recognise this purchase.
        val builder = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            productDetailsParamsList
        ).setObfuscatedAccountId(accountId).setObfuscatedProfileId(orderId)


        // 处理旧的
        if (isInApp.not() && detail.lastedPurchaseToken.isNullOrEmpty().not()) {
            // Runs only for a subscription whose order detail carries a previous purchase token;
            // that subscription is replaced using the CHARGE_FULL_PRICE mode.
            val updateParam = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(detail.lastedPurchaseToken!!)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_FULL_PRICE)
                .build()
            builder.setSubscriptionUpdateParams(updateParam)
        }

        val billFlowParams = builder.build()
        // Switches to the main dispatcher, where launchBillingFlow opens the billing UI over the
        // given activity.
        return withContext(Dispatchers.Main) {
            // Launch the billing flow
            var billingResult = payClient!!.launchBillingFlow(activity, billFlowParams)
            Log.d(TAG, "launchBillingFlow,billingResult=$billingResult")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Nothing resumes this block itself; it waits until the listener or
                // checkConnection's late path calls sendWaitBillResult or tryWakeWaitBill.
                val result = suspendCancellableCoroutine<PayResult<PayPurchase>> { continuation ->
                    waitBillInfo =
                        WaitBillInfo(continuation, productDetails, orderId, accountId)
                }
                // The success statistics event is sent only for an OK result, using detail.price.
                if (result.code == BillingClient.BillingResponseCode.OK) {
                    StatisticsUtil.paySuccessEvent(detail.price.toString(), "JPY")
                }
                return@withContext result
            } else {
                logE("launchBill,response=${billingResult.responseCode},message=${billingResult.debugMessage}")
                return@withContext PayResult(
                    billingResult.responseCode,
                    com.allarel.dawn.aigc.base.utils.getString(R.string.GAIPayment_Anomaly)
                )
            }
        }
    }

    /**
     * The returned flow is cold: it connects, then runs the product query on IO, and
     * launchBillFlow switches to Main for the UI.
     */
    override suspend fun launchBill(
        activity: Activity,
        skuId: String,
        orderId: String,
        parentCodeId: String?,
        accountId: String,
        detail: OrderDetail
    ): Flow<PayResult<PayPurchase>> {
        return doRequest {
            withContext(Dispatchers.IO) {
                launchBillFlow(activity, skuId, orderId, parentCodeId, accountId, detail)
            }
        }
    }

    override fun onAppResume() {
        reLoadPurchase()
    }

    override fun onLoginChange(isLogin: Boolean) {
        if (isLogin) {
            reLoadPurchase()
        }
    }

    /**
     * Keeps the application context rather than the given one, so the long-lived client does not
     * hold an activity. This must run before other calls, since initPayClient needs it.
     */
    override fun payInit(context: Context) {
        this.context = context.applicationContext
        initPayClient()
    }

    /**
     * Runs a SUBS query and then an INAPP query. A query that fails just adds nothing, and the
     * result is still OK; only PURCHASED entries are kept, with subscriptions listed first.
     */
    override suspend fun queryPurchases(): Flow<PayResult<List<PayPurchase>>> {
        return doRequest {
            val queryPurchaseResult = payClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            )

            val queryInappPurchaseResult = payClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )

            val payPurchases = mutableListOf<PayPurchase>()
            if (queryPurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryPurchaseResult.purchasesList.forEach {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        payPurchases.add(convertPurchase(it))
                    }
                }
            }

            if (queryInappPurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                queryInappPurchaseResult.purchasesList.forEach {
                    if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        payPurchases.add(convertPurchase(it))
                    }
                }
            }
            PayResult(
                BillingClient.BillingResponseCode.OK, message = "", data = payPurchases
            )
        }
    }

    /**
     * Fire-and-forget: it connects on GlobalScope and then asks the library to show transactional
     * in-app messages over the activity. The message result is not acted on, and any exception is
     * only printed.
     */
    override fun showAppMessage(activity: Activity) {
        GlobalScope.launch {
            runCatching {
                val connectResult = checkConnection()
                Logger.d(TAG, "showAppMessage,payClient=$payClient")
                if (connectResult && payClient != null) {
                    payClient?.let {
                        val params = InAppMessageParams.newBuilder()
                            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                            .build()
                        it.showInAppMessages(
                            activity, params
                        ) { inAppMessageResult ->
                            if (inAppMessageResult.responseCode != InAppMessageResult.InAppMessageResponseCode.NO_ACTION_NEEDED) {
                                // Do nothing.
                            }
                        }
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
