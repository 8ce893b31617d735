/*
 * Fetches membership, wallet, goods, FAQ, price and popup data through a Retrofit IMemberService
 * and publishes the results in one of two ways: through the MutableSharedFlow fields, or as
 * Deferred values that the combined loaders await. Most requests map their result the same way. An
 * HTTP failure, a body code other than the success code (0 for ApiResponse, 200 for
 * NewApiResponse) or a thrown exception becomes a logged Resource.Error; body code 607 also sends
 * the local member-over-time broadcast, and 429 gets a localized message. Loaders overwrite
 * currMemberBean, accountAmount and cacheWalletState as results arrive, and resetPayHost rebuilds
 * apiService only when the configured host differs from curHost.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.commonbusiness.member.bean.request.AccountRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.FeatureGoodRequestBody
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodsFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuFindRequest
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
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
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All work runs in viewModelScope, so pending requests and their emissions stop when the ViewModel
 * is cleared. Most public methods either launch a coroutine and emit into a flow, or return a
 * Deferred that the caller has to await.
 */
class MemberViewModel : BaseNoMVIViewModel() {

    companion object {
        /**
         * Same text as the literal tag that many log calls in this class pass directly.
         */
        const val TAG = "MemberViewModel"

        /**
         * Sent as the limit of every getFeatureGoods request; the page index comes from the
         * caller.
         */
        const val PAGE_SIZE = 30
        /**
         * Action of the local broadcast sent on body code 607. getResourcePrice and getSupList use
         * this constant, while the other requests pass the same string literally.
         */
        private const val INTENT_MEMBER_OVER_TIME = "intent.member.over.time"
        /**
         * Body code that triggers the member-over-time broadcast in getResourcePrice and
         * getSupList; the other requests compare against the literal 607.
         */
        private const val ERROR_CODE_TOKEN_EXPIRED = 607
    }

    /**
     * Last successful wallet state, stored by getCoinHomeData and getWalletData through
     * setCacheWalletState; getCoinPopData does not store its state.
     */
    private var cacheWalletState: WalletState? = null
    /**
     * Set by getAccountAmount on every successful response, on the IO dispatcher, even when the
     * body result is null.
     */
    var accountAmount: AccountAmountDetail? = null
        private set

    /**
     * getCurrUserResource writes this only with non-null data, while updateCurUserResource writes
     * whatever data arrived. The member states read it, so they carry whichever value was fetched
     * last, possibly null.
     */
    var currMemberBean: MemberBean? = null

    /**
     * Each flow is created with no replay and no extra buffer. emit therefore suspends until every
     * current collector has taken the value, and a value emitted while nobody collects is lost, so
     * collectors must subscribe before the matching loader runs.
     */
    val memberRightsInfoFlow = MutableSharedFlow<MemberState>()
    val memberRightsInfoNewFlow = MutableSharedFlow<MemberNewState>()
    val userMemberFlow = MutableSharedFlow<CurrUserMemberState>()
    val allRoleResourceFlow: MutableSharedFlow<MemberAllRoleState> = MutableSharedFlow()
    val featureGoodsFlow = MutableSharedFlow<FeatureGoodsState>()
    val featureGoodFindFlow = MutableSharedFlow<FeatureFindGoodsState>()
    /**
     * Shared by getCoinHomeData and getCoinPopData. A pop state passes null where the home state
     * passes the resource-price list, and adds the type 10 goods list.
     */
    val walletFlow = MutableSharedFlow<WalletState>()
    val walletBuyFlow = MutableSharedFlow<WalletBuyState>()
    val amountFlow = MutableSharedFlow<AccountAmountState>()
    val latestPopFlow = MutableSharedFlow<LatestPopState>()
    /**
     * Handles of the last coin home and coin pop loads. Cancelling one stops that coroutine at its
     * next suspension. The requests it started through viewModelScope.async are children of the
     * scope rather than of this job, so they keep running.
     */
    private var coinHomeJob: Job? = null
    private var coinPopJob: Job? = null

    /**
     * Prefers secDomain from the cached login global config. A missing login, a missing config or
     * an empty secDomain all fall back to HttpEnv.baseUrl.
     */
    private fun getHostUrl(): String {
        val secDomain = AccountManager.getLoginData()?.globalConfig?.secDomain ?: ""
        return secDomain.ifEmpty { HttpEnv.baseUrl }
    }

    fun buildApiService(): IMemberService {
        // Records the host so resetPayHost can later tell whether the configured host has changed;
        // setCurHost is the only other writer.
        curHost = getHostUrl()
        Logger.d(TAG, "curHost=$curHost")
        // Each call builds a fresh Retrofit instance with Gson conversion and the client from
        // getOKHttpClient.
        return Retrofit.Builder().baseUrl(curHost)
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOKHttpClient())
            .build().create(IMemberService::class.java)
    }

    /**
     * Built during construction, which also assigns curHost. The lateinit declaration below has no
     * initializer, so that assignment is not overwritten. Only resetPayHost replaces the service,
     * and a request that has already read the old instance keeps using it.
     */
    var apiService = buildApiService()
        private set

    /**
     * Host the current apiService was built for. The apiService initializer has assigned it before
     * any method can run, and resetPayHost reads it.
     */
    private lateinit var curHost: String

    /**
     * Receives price-sorted goods lists from reqGoods. Failures there are only logged and never
     * reach this flow.
     */
    val goodsEmitter = MutableSharedFlow<LiveState<List<GoodInfo>>>()

    /**
     * The caller stays suspended until pollCurrentRoleId resumes impl, and a cancellable
     * continuation may be resumed only once.
     */
    suspend fun checkBuyResult(roleID: String): Boolean = suspendCancellableCoroutine { impl ->
        viewModelScope.launch { pollCurrentRoleId(roleID, impl)
        }
    }

    fun clear() {
        // Only logs; it cancels no job and leaves the cached fields as they are.
        Logger.d(TAG, "clear()")
    }

    fun getAllUserResource() {
        Logger.d(TAG, "getAllUserResource()")
        // Runs on the scope's own dispatcher, with the Retrofit suspend call doing the network
        // work. The outcome goes to allRoleResourceFlow only.
        viewModelScope.launch {
            // Runs the request and maps the HTTP and API result to a Resource
            val resource = try {
                val response = apiService.getAllRoleResourceList()
                // The URL comes from the raw OkHttp request so that logged errors name the
                // endpoint. It is read outside the inner try, so a failure here falls to the outer
                // catch, which logs nothing.
                val url = response.raw().request.url.toUri().toString()
                try {
                    if (!response.isSuccessful) {
                        // Example: HTTP 429 becomes Resource.Error(429, localized message). HTTP
                        // 500 becomes an error with the status code and message in the third and
                        // fourth arguments.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                        error
                    } else {
                        val body = response.body()
                        // An ApiResponse counts as success only when the body is present and its
                        // code is 0. An HTTP 200 with a null body or with code 607 still ends up
                        // as an error.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Wrapped so that a failure to send the broadcast cannot replace the
                            // error result built after it.
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // Only body code 429 swaps the server text for the localized message;
                            // any other code keeps body msg, which may be null.
                            val msg = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            // Keeps both the body code and the HTTP status; for example, body code
                            // 607 under HTTP 200 gives Resource.Error(607, msg, 200).
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    val error = Resource.Error(null, null, null, null, e)
                    // A cancelled coroutine surfaces as CancellationException, which is kept out
                    // of the HTTP error statistics.
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url, error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Failures of the request call itself, such as network exceptions, land here and
                // are not reported to statistics.
                Resource.Error(null, null, null, null, e)
            }
            when (resource) {
                is Resource.Success -> {
                    Logger.d(TAG, "getAllUserResource() success")
                    val data = resource.data
                    // A success whose data is null is published as an error with a default
                    // Resource.Error, so collectors see Success only with data.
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


// Coin home and coin pop loaders gather wallet data from several sources
// and publish a combined wallet state.

    fun getCoinHomeData() {
        // Cancels the previous home load first, so once it is cancelled only the newer call can
        // emit its combined state.
        coinHomeJob?.cancel()
        coinHomeJob = viewModelScope.launch {
            // All four requests start before the first await, so they run concurrently and the
            // total wait is that of the slowest. getAccountAmount also updates accountAmount and
            // emits its own amount state along the way.
            val resourcePrice = getResourcePrice()
            val accountAmount = getAccountAmount(1)
            val goodsResource = getGoodsByType(20)
            val questionState = getCommonQuestion("WALLET")
            val resourcePriceResult = resourcePrice.await()
            val questionResult = questionState.await()
            val amountResult = accountAmount.await()
            val goodsResult = goodsResource.await()
            // Errors are checked in a fixed order (resource price, then goods, then account
            // amount), so only the first failure is reported. A failed FAQ request is not treated
            // as an error here; the state just carries a null question list.
            if (resourcePriceResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(resourcePriceResult.result))
                return@launch
            }
            if (goodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(goodsResult.result))
                return@launch
            }
            if (amountResult is AccountAmountState.Error) {
                walletFlow.emit(WalletState.Error(amountResult.result))
                return@launch
            }
            goodsResult as LiveState.Success<List<GoodInfo>>
            // combineStoreGoods gets the goods list together with the store goods derived from it.
            // Its return value is not kept, so it is called for its effect before the list is
            // sorted.
            PayUtils.combineStoreGoods(goodsResult.data, PayUtils.getStoreGoods(goodsResult.data))
            val realQuestionList = (questionResult as? LiveState.Success)?.data
            //商品排序，按照排序字段排序
            val sortGoods = goodsResult.data.sortedBy { it.sort }
            //资源价格
            val resourcePriceList = (resourcePriceResult as LiveState.Success).data
            // Bundles FAQ (possibly null), goods sorted ascending by sort, the account amount and
            // the price list. For example, sort values 3, 1, 2 come out as 1, 2, 3. The state is
            // cached before it is emitted.
            val walletState = WalletState.Success(
                realQuestionList,
                sortGoods,
                (amountResult as AccountAmountState.Success).amount,
                resourcePriceList
            )
            setCacheWalletState(walletState)
            walletFlow.emit(walletState)
        }
    }

    fun getCoinPopData() {
        // Same pattern as the home load but with its own job, so a home load and a pop load can
        // run at the same time and both emit to walletFlow.
        coinPopJob?.cancel()
        coinPopJob = viewModelScope.launch {
            // Requests FAQ, account amount and goods of types 20 and 10 concurrently before
            // awaiting any of them.
            val commonQuestion = getCommonQuestion("WALLET")//WALLET
            val accountAmount = getAccountAmount(1)
            val coinGoods = getGoodsByType(20)
            val goldGoods = getGoodsByType(10)
            val commonQuestionResult = commonQuestion.await()
            val accountAmountResult = accountAmount.await()
            val coinGoodsResult = coinGoods.await()
            val goldGoodsResult = goldGoods.await()
            // Checks type 10 goods, then type 20 goods, then account amount. As in the home load,
            // a failed FAQ only leaves the question list null.
            if (goldGoodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(goldGoodsResult.result))
                return@launch
            }
            if (coinGoodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(coinGoodsResult.result))
                return@launch
            }
            if (accountAmountResult is AccountAmountState.Error) {
                walletFlow.emit(WalletState.Error(accountAmountResult.result))
                return@launch
            }
            coinGoodsResult as LiveState.Success<List<GoodInfo>>
            // Only the type 20 list is combined with store goods and sorted by sort; the type 10
            // list goes into the state as returned.
            PayUtils.combineStoreGoods(coinGoodsResult.data, PayUtils.getStoreGoods(coinGoodsResult.data))
            //问题列表
            val realQuestionList = (commonQuestionResult as? LiveState.Success)?.data
            //商品排序，按照排序字段排序
            val sortGoods = coinGoodsResult.data.sortedBy { it.sort }

            // Unlike the home load, this state has no resource-price list and is not cached
            // through setCacheWalletState.
            val walletState = WalletState.Success(
                realQuestionList,
                sortGoods,
                (accountAmountResult as AccountAmountState.Success).amount,
                null,
                (goldGoodsResult as LiveState.Success).data
            )
            walletFlow.emit(walletState)
        }
    }


    /**
     * Runs on Dispatchers.IO and returns a Deferred the caller must await; nothing is emitted to a
     * flow. A success with null data becomes an empty list, so Success(null) gives
     * LiveState.Success(emptyList()).
     */
    fun getCommonQuestion(type: String): Deferred<LiveState<List<FqaVo>>> = viewModelScope.async(Dispatchers.IO) {
        val resource = try {
            val response = apiService.getCommonQuestion(type)
            // The URL is read through null-checked calls and replaced by an empty string when
            // logging, so a missing URL still produces the statistics event.
            val url = response.raw()?.request?.url?.toUri()?.toString()
            try {
                if (!response.isSuccessful) {
                    val error = if (response.code() == 429) {
                        Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                    } else {
                        Resource.Error(null, null, response.code(), response.message())
                    }
                    // The same error object is logged and returned, so statistics record exactly
                    // what callers receive.
                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    error
                } else {
                    val responseBody = response.body()
                    if (responseBody != null && responseBody.code == 0) {
                        Resource.Success(responseBody.data)
                    } else {
                        val code = responseBody?.code
                        // Code 607 tells the app that the membership is over
                        try {
                            if (code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        val errorMsg = if (responseBody?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else {
                            responseBody?.msg
                        }
                        val error = Resource.Error(responseBody?.code, errorMsg, response.code())
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    }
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
        // An error keeps the original Resource.Error, so callers can read its body code, HTTP
        // status or throwable.
        when (resource) {
            is Resource.Success -> {
                val walletGoodsList = mutableListOf<FqaVo>()
                resource.data?.let { goodsList ->
                    walletGoodsList.addAll(goodsList)
                }
                Logger.d(TAG, "getWalletGoods() walletGoodsList = $walletGoodsList")
                LiveState.Success(walletGoodsList.toList())
            }

            is Resource.Error -> {
                Logger.d(TAG, "getCommonQuestion() failed error = $resource")
                LiveState.Error(resource)
            }

            else -> {
                LiveState.Error(Resource.Error())
            }
        }
    }

    /**
     * isFromRightPage is not used for the request. The state is also published to userMemberFlow
     * on the main dispatcher.
     */
    fun getCurrUserResource(isFromRightPage: Boolean = false): Deferred<CurrUserMemberState> {
        // The Deferred completes only after the main-dispatcher hand-off below. An awaiting caller
        // therefore sees currMemberBean already updated.
        Logger.d(TAG, "getCurrUserResource()")
        return viewModelScope.async(Dispatchers.IO) {
            val resource = try {
                val response = apiService.getCurrUserResource()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val responseBody = response.body()
                        if (responseBody != null && responseBody.code == 0) {
                            Resource.Success(responseBody.data)
                        } else {
                            // Unlike the other ApiResponse requests, a body code of 607 here
                            // produces only an error result and no member-over-time broadcast.
                            val errorMsg = if (responseBody?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                responseBody?.msg
                            }
                            val error = Resource.Error(responseBody?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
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
            when (resource) {
                is Resource.Success -> {
                    val userMember = resource.data
                    if (userMember != null) {
                        // currMemberBean is replaced only when the response carries data; an error
                        // or null data leaves the previous bean in place.
                        currMemberBean = userMember
                        CurrUserMemberState.Success(userMember)
                    } else {
                        CurrUserMemberState.Error(Resource.Error())
                    }
                }

                is Resource.Error -> {
                    Logger.d(TAG, "getCurrUserResource() failed error = $resource")
                    CurrUserMemberState.Error(resource)
                }

                else -> {
                    CurrUserMemberState.Error(Resource.Error())
                }
            }.also { withContext(Dispatchers.Main) { emitCurrUserMemberState(it) } }
        }
    }

    fun getFeatureGoods(page: Int) {
        Logger.d(TAG, "getFeatureGoods()")
        // Each call asks for the caller's page with PAGE_SIZE as the limit and emits at most one
        // state to featureGoodsFlow.
        viewModelScope.launch {
            val resource = try {
                val requestBody =
                    FeatureGoodRequestBody(
                        limit = PAGE_SIZE,
                        page = page
                    )
                val response = apiService.getFeatureGoods(requestBody)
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
                        val responseBody = response.body()
                        // This endpoint returns a NewApiResponse, so success is body code 200,
                        // with the payload in result and the text in message.
                        if (responseBody != null && responseBody.code == 200) {
                            Resource.Success(responseBody.result)
                        } else {
                            val code = responseBody?.code
                            // Code 607 tells the app that the membership is over
                            try {
                                if (code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorMsg = if (responseBody?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                responseBody?.message
                            }
                            val error = Resource.Error(responseBody?.code, errorMsg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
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
            when (resource) {
                is Resource.Success -> {
                    // A success with null data emits nothing, so a collector gets no state for
                    // that page.
                    resource.data?.let {
                        featureGoodsFlow.emit(
                            FeatureGoodsState.Success(it)
                        )
                    }
                }

                is Resource.Error -> {
                    Logger.d(TAG, "getFeatureGoods() failed error = $resource")
                    featureGoodsFlow.emit(FeatureGoodsState.Error(resource))
                }
            }
        }
    }

    /**
     * 按类型获取商品
     */
    fun getGoodsByType(goodsType: Int, subType: String? = null): Deferred<LiveState<List<GoodInfo>>> {
        // Starts the goods search on Dispatchers.IO and returns its Deferred; the coin, wallet and
        // goods loaders await it. goodsType is sent as a string, so 20 becomes "20", together with
        // the optional subType.
        Logger.d("MemberViewModel", "getWalletGoods goodsType=${goodsType}") // 日志打印
        return viewModelScope.async(Dispatchers.IO) { // 使用IO调度器处理耗时操作
            // runCatching turns an exception from the request, cancellation included, into the
            // Error built in getOrElse. The inner try does the same for failures while mapping,
            // and also logs them unless they are cancellations.
            val result = runCatching {
                val response = apiService.goodsFind(GoodsFindRequest(goodsType.toString(), subType)) // 调用网络请求
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        // The early return@runCatching hands this error straight to result,
                        // skipping the body checks below.
                        return@runCatching error
                    }
                    val body = response.body()
                    // Success requires a present body with code 200; the payload of this response
                    // shape is in result.
                    if (body != null && body.code == 200) {
                        return@runCatching Resource.Success(body.result)
                    }
                    try {
                        // 会员已过期时发送广播
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val message = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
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
            }.getOrElse {
                Resource.Error(null, null, null, null, it) // 捕获异常并封装为Error
            }

            when (result) { // 处理网络请求结果
                is Resource.Success -> { // 如果请求成功
                    val walletGoods = arrayListOf<GoodInfo>() // 创建钱包商品列表
                    // Only the content list of the paged result is kept. A null result or null
                    // content gives an empty success list, and callers receive the copy made by
                    // toList.
                    result.data?.content?.forEach {
                        walletGoods.add(it) // 将商品添加到列表中
                    }
                    Logger.d("MemberViewModel", "getWalletGoods() walletGoodsList = $walletGoods") // 日志打印
                    LiveState.Success(walletGoods.toList()) // 返回成功状态
                }

                is Resource.Error -> { // 如果请求失败
                    Logger.d("MemberViewModel", "getWalletGoods() failed error = $result") // 日志打印
                    LiveState.Error(result) // 返回错误状态
                }

                else -> { // 默认处理
                    LiveState.Error(Resource.Error()) // 返回错误状态
                }
            }
        }
    }

    /**
     * 最新弹窗
     */
    fun getLatestPopup() {
        // Asks for the popup of MY_RESOURCE_PAGE and emits at most one LatestPopState.
        viewModelScope.launch { // 在ViewModel的生命周期内启动协程
            val result = runCatching {
                val response = apiService.getLatestPopup("MY_RESOURCE_PAGE") // 调用网络请求获取数据
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        return@runCatching error
                    }
                    val body = response.body()
                    if (body != null && body.code == 0) {
                        return@runCatching Resource.Success(body.data)
                    }
                    try {
                        // 会员已过期时发送广播
                        if (body?.code == 607) {
                            LocalBroadcastManager.getInstance(AppUtil.context)
                                .sendBroadcast(Intent("intent.member.over.time"))
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    val message = if (body?.code == 429) {
                        getString(R.string.Network_Response_Error_429)
                    } else {
                        body?.msg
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
            }.getOrElse {
                Resource.Error(null, null, null, null, it) // 捕获到异常时返回Error封装的异常
            }

            when (result) { // 根据结果进行相应处理
                is Resource.Success -> { // 处理成功的情况
                    // A success without data ends the coroutine with no emission, so collectors
                    // get nothing for that call.
                    val data = result.data ?: return@launch // 获取结果数据，若为空则返回

                    val latestPopState = LatestPopState.Success(data) // 构建成功状态
                    latestPopFlow.emit(latestPopState) // 发射最新pop状态
                }

                is Resource.Error -> { // 处理失败或异常的情况
                    Logger.d("MemberViewModel", "getFeatureGoods() failed error = $result") // 打印错误信息

                    val latestPopState = LatestPopState.Error(result) // 构建错误状态
                    latestPopFlow.emit(latestPopState) // 发射最新pop状态
                }
            }
        }
    }

    /**
     * Unlike most sibling requests, this async is not moved to Dispatchers.IO and runs on the
     * scope's own dispatcher. Only the Retrofit suspend call and the mapping run there.
     */
    fun getResourcePrice(): Deferred<LiveState<List<ResourcePriceResp>>> {
        return viewModelScope.async {
            // Typed as Resource<*>, so the when below casts the success data back to a list of
            // ResourcePriceResp.
            val resource: Resource<*> = try {
                val response = apiService.getResourcePrice()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A null body also fails this check, because body?.code is null. It then
                        // takes the error path with a null body code and the HTTP status.
                        if (body?.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            try {
                                // 分发会员过期全局事件
                                if (body?.code == ERROR_CODE_TOKEN_EXPIRED) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent(INTENT_MEMBER_OVER_TIME))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.msg
                            }
                            val error = Resource.Error(body?.code, message, response.code())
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

            when (resource) {
                is Resource.Success<*> -> {
                    // Null data becomes an empty list through orEmpty, so this branch never
                    // returns a null list.
                    LiveState.Success((resource.data as List<ResourcePriceResp>?)?.toList().orEmpty())
                }

                is Resource.Error -> {
                    LiveState.Error(resource)
                }
            }
        }
    }

    fun getSupList(type: String?): Deferred<LiveState<List<SpuGood>>> {
        Logger.d("MemberViewModel", "getCoinRightTypes ")
        // Loads SPU goods for the given type on Dispatchers.IO; a null type is passed into
        // SpuFindRequest as it is. getWalletBuyData awaits this.
        return viewModelScope.async(Dispatchers.IO) {
            val resource: Resource<*> = try {
                val response = apiService.getSpuGoods(SpuFindRequest(type))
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
                        // NewApiResponse shape: success is code 200, with the payload in result
                        // and the text in message.
                        if (body?.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                // 分发会员过期全局事件
                                if (body?.code == ERROR_CODE_TOKEN_EXPIRED) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent(INTENT_MEMBER_OVER_TIME))
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val message = if (body?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else {
                                body?.message
                            }
                            val error = Resource.Error(body?.code, message, response.code())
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

            when (resource) {
                is Resource.Success<*> -> {
                    // Copies the data into a new list for the returned state; null data yields an
                    // empty success list.
                    val walletGoodsList = mutableListOf<SpuGood>()
                    (resource.data as List<SpuGood>?)?.let {
                        walletGoodsList.addAll(it)
                    }
                    Logger.d("MemberViewModel", "getSupList walletGoodsList = $walletGoodsList")
                    LiveState.Success(walletGoodsList.toList())
                }

                is Resource.Error -> {
                    Logger.d("MemberViewModel", "getSupList failed error = $resource")
                    LiveState.Error(resource)
                }

                else -> LiveState.Error<List<SpuGood>>(Resource.Error())
            }
        }
    }

    /**
     * Goods come back sorted ascending by PayUtils.getGoodPrice, so prices 30, 10, 20 give the
     * order 10, 20, 30. Equal prices keep the server order, since sortedBy is stable.
     */
    fun reqGoods(goodsType: Int, subType: String? = null) {
        viewModelScope.launch {
            val deferred = getGoodsByType(goodsType, subType)
            val result = deferred.await()
            // Any non-success result is only logged, so goodsEmitter never receives an error
            // state.
            if (result !is LiveState.Success) {
                Logger.w("MemberViewModel", "reqGoods err")
                return@launch
            }
            goodsEmitter.emit(
                LiveState.Success(
                    (result as LiveState.Success<List<GoodInfo>>).data
                        .sortedBy { PayUtils.getGoodPrice(it) }
                )
            )
        }
    }

    fun getWalletData() {
        // Runs the whole load on Dispatchers.IO and switches to the main dispatcher only to hand
        // each outcome to the emit functions.
        viewModelScope.launch(Dispatchers.IO) {

            // All three requests start before any is awaited, so they run in parallel.
            val fqaDeferred = getCommonQuestion("WALLET")
            val accountDeferred = getAccountAmount(1)
            val goodInfoDeferred = getGoodsByType(20)


            val fqaState = fqaDeferred.await()
            val accountState = accountDeferred.await()
            val goodInfoState = goodInfoDeferred.await()

            // Checks FAQ, then goods, then account amount. Unlike getCoinHomeData, a failed FAQ
            // request stops the load here.
            if (fqaState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    emitWalletQuestionError(this@MemberViewModel, fqaState)
                }
                return@launch
            }

            if (goodInfoState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    emitWalletGoodsError(this@MemberViewModel, goodInfoState)
                }
                return@launch
            }

            if (accountState is AccountAmountState.Error) {
                withContext(Dispatchers.Main) {
                    emitWalletError(accountState)
                }
                return@launch
            }

            // Goods are combined with their store counterparts and then sorted by price, not by
            // the sort field the coin loads use.
            val goodsInfos = (goodInfoState as LiveState.Success<List<GoodInfo>>).data
            val storeGoods = PayUtils.getStoreGoods(goodsInfos)
            PayUtils.combineStoreGoods(goodsInfos, storeGoods)
            val allGoodsInfo = goodsInfos.sortedBy { PayUtils.getGoodPrice(it) }

            val faq = (fqaState as LiveState.Success<List<FqaVo>>).data
            val amountDetail = (accountState as AccountAmountState.Success).amount

            // Cached on the IO dispatcher before the main-thread emission, so the cache is already
            // set if that emission is cancelled.
            val successState = WalletState.Success(faq, allGoodsInfo, amountDetail)
            setCacheWalletState(successState)
            withContext(Dispatchers.Main) {
                emitWalletSuccess(successState)
            }

        }
    }

    fun getWalletBuyData(spuType: String? = null) {
        // Loads the account amount and the SPU goods for spuType in parallel on Dispatchers.IO. A
        // goods failure is reported before an amount failure.
        viewModelScope.launch(Dispatchers.IO) {
            val accountDeferred = getAccountAmount(1)
            val goodInfoDeferred = getSupList(spuType)

            val accountState = accountDeferred.await()
            val goodInfoState = goodInfoDeferred.await()

            if (goodInfoState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    emitWalletBuyGoodsError(this@MemberViewModel, goodInfoState)
                }
                return@launch
            }

            if (accountState is AccountAmountState.Error) {
                withContext(Dispatchers.Main) {
                    emitWalletBuyAmountError(this@MemberViewModel, accountState)
                }
                return@launch
            }

            val goodsInfos = (goodInfoState as LiveState.Success<List<SpuGood>>).data
            val amountDetail = (accountState as AccountAmountState.Success).amount
            // Pairs the SPU list, as returned and without sorting or store combination, with the
            // account amount.
            val walletBuyState = WalletBuyState.Success(goodsInfos, amountDetail)
            withContext(Dispatchers.Main) {
                emitWalletBuySuccess(this@MemberViewModel, walletBuyState)
            }
        }
    }

/**
 * Loads the member role resources and goods, then emits the outcome as a member state.
 */

    fun requestMemberResourceAndGoods() {
        Logger.d("MemberViewModel", "requestMemberResourceAndGoods()")
        // The two requests run one after another: goods of type 10 are fetched only after the role
        // resources succeed, and any failure emits a single MemberState.Error.
        viewModelScope.launch {
            var allRoleResourceResult = try {
                val response = apiService.getAllRoleResourceList()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            // Success needs a present body with code 0. Its data may still be
                            // null, which is checked only after the goods request.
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
                    if (t !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (t: Throwable) {
                Resource.Error(throwable = t)
            }
            when (allRoleResourceResult) {
                is Resource.Success -> {
                    val allRoleResourceBeanTemp = allRoleResourceResult.data
                    // The goods request uses the NewApiResponse shape, so it succeeds on body code
                    // 200.
                    val goodsFindResult = try {
                        val request = GoodsFindRequest("10")
                        val response = apiService.goodsFind(request)
                        val url = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (response.isSuccessful) {
                                val body = response.body()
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
                            // Goods with roleId "2" are inserted at the front, goods with "3" are
                            // appended, and all others are dropped. For example, content [A(3),
                            // B(2), C(1)] gives [B, A].
                            val list = arrayListOf<GoodInfo>()
                            goodsFindResult.data?.content?.forEach {
                                if ("2" == it.roleId) {
                                    list.add(0, it)
                                }
                                if ("3" == it.roleId) {
                                    list.add(it)
                                }
                            }
                            // Success needs role data and exactly two goods left after the filter;
                            // otherwise a default error is emitted. Each good is looked up in the
                            // store on its own and only the first match is kept, so storeList
                            // holds zero to two entries.
                            if (allRoleResourceBeanTemp != null && list.size == 2) {
                                val storeList = mutableListOf<StoreGoodInfo>()
                                val list1 = PayUtils.getStoreGoods(mutableListOf(list[0]))
                                if (!list1.isNullOrEmpty()) {
                                    storeList.add(list1[0])
                                }
                                val list2 = PayUtils.getStoreGoods(mutableListOf(list[1]))
                                if (!list2.isNullOrEmpty()) {
                                    storeList.add(list2[0])
                                }
                                PayUtils.combineStoreGoods(list, storeList)
                                // currMemberBean is whatever the last user-resource fetch stored
                                // and may be null here.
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

    fun requestMemberResourceAndGoodsNew() {
        Logger.d("MemberViewModel", "requestMemberResourceAndGoodsNew()")
        // Runs three requests in order (banner list, member FAQ, type 10 goods), stopping at the
        // first that fails and emitting its error. The helpers below do the mapping and logging.
        viewModelScope.launch {
            val bannerResource = try {
                // getActivityBannerList is called with 2. A thrown failure is wrapped here without
                // statistics, while HTTP and body failures are logged by the helper.
                apiResponseToResource(apiService.getActivityBannerList(2))
            } catch (e: Throwable) {
                Resource.Error(null, null, null, null, e)
            }
            // Any non-success result ends the load after one MemberNewState.Error emission. A
            // result that is neither Success nor Error gets a default error.
            if (bannerResource !is Resource.Success) {
                if (bannerResource is Resource.Error) {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(bannerResource))
                } else {
                    memberRightsInfoNewFlow.emit(MemberNewState.Error(Resource.Error()))
                }
                return@launch
            }
            // The banner data is passed on as it is and may be null; only the FAQ data and the
            // goods count are checked before success.
            val resourceList = bannerResource.data

            val fqaResource = try {
                // The FAQ type here is MEMBER, while the wallet loaders ask for WALLET.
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
                // Goods of type 10 with no subType, the same request that
                // requestMemberResourceAndGoods sends.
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
            goodsResource.data?.content?.forEach { good ->
                if ("2" == good.roleId) {
                    goodList.add(0, good)
                }
                if ("3" == good.roleId) {
                    goodList.add(good)
                }
            }

            // Needs non-null FAQ data and exactly two goods after the role filter. The store
            // lookup then keeps the first match of each good, as in requestMemberResourceAndGoods.
            if (fqa != null && goodList.size == 2) {
                val newGoodList = mutableListOf<StoreGoodInfo>()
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

    /**
     * Maps a completed response with an ApiResponse body to a Resource. Success needs a present
     * body with code 0, an HTTP failure carries status and message, and any other body carries the
     * body code and HTTP status. It does not suspend, so the caller's try around the request
     * covers failures of the call itself.
     */
    private fun <T> apiResponseToResource(response: Response<ApiResponse<T>>): Resource<T> {
        val url = response.raw()?.request?.url?.toUri()?.toString()
        return try {
            if (!response.isSuccessful) {
                val httpError = if (response.code() == 429) {
                    Resource.Error(
                        response.code(),
                        getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
                    )
                } else {
                    Resource.Error(null, null, response.code(), response.message())
                }
                StatisticsUtil.httpErrorLogEvent(httpError.errorCode, url ?: "", httpError.toString())
                // This return inside try leaves the function with the HTTP error; the catch below
                // only handles exceptions thrown while mapping.
                return httpError
            }
            val body = response.body()
            if (body != null && body.code == 0) {
                return Resource.Success(body.data)
            }
            try {
                // Example: HTTP 200 with body code 607 sends the broadcast and returns
                // Resource.Error(607, msg, 200).
                if (body?.code == 607) {
                    LocalBroadcastManager.getInstance(AppUtil.context)
                        .sendBroadcast(Intent("intent.member.over.time"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Only body code 429 swaps the server text for the localized message; any other code
            // keeps body msg, which may be null.
            val message = if (body?.code == 429) {
                getString(com.allarel.dawn.aigc.base.R.string.Network_Response_Error_429)
            } else {
                body?.msg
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

    /**
     * Same mapping for NewApiResponse bodies, where success is code 200, the payload is result and
     * the text is message. A non-429 HTTP failure passes status and message as the first two
     * arguments.
     */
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


    /***********************member**************************/
    fun updateCurUserResource() {
        Logger.d("MemberViewModel", "updateCurUserResource()")
        // Refreshes currMemberBean and reports the outcome to statistics; nothing is emitted to a
        // flow.
        viewModelScope.launch {
            val result = try {
                val response = apiService.getCurrUserResource()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (!response.isSuccessful) {
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(httpCode = response.code(), httpMsg = response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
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
                                body?.msg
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
            if (result is Resource.Success) {
                Logger.d("MemberViewModel", "updateCurUserResource() success")
                // A success replaces currMemberBean even when data is null. getCurrUserResource,
                // by contrast, keeps the old bean in that case.
                currMemberBean = result.data
                StatisticsUtil.logEvent("updateCurUserResource() success, roleId=${result.data?.roleId},roleCode = ${result.data?.roleCode}")
                // notifyMemberUpdate runs on the main dispatcher, and only when data is non-null.
                result.data?.run {
                    withContext(Dispatchers.Main) {
                        notifyMemberUpdate()
                    }
                }
            } else if (result is Resource.Error) {
                // A failure leaves currMemberBean as it was and is only logged as an event.
                StatisticsUtil.logEvent("updateCurUserResource() fail, result=$result")
            }
        }
    }

    fun resetPayHost() {
        // Compares the host from the login config with curHost. For example, if secDomain changes
        // from empty to a new domain, the service is rebuilt against it; an unchanged host keeps
        // the existing instance.
        val hostUrl = getHostUrl()
        if (curHost != hostUrl) {
            apiService = buildApiService()
        }
    }

    /***********************wallet**************************/
    fun getAccountAmount(type: Int = 0): Deferred<AccountAmountState> = viewModelScope.async(Dispatchers.IO) {
        // Runs on Dispatchers.IO. type defaults to 0, while every loader in this class passes 1.
        // The result is returned and also handed to the emit functions on the main dispatcher, so
        // each awaiting loader also causes an amount emission.
        val result = try {
            val response = apiService.getAccountWithDetail(AccountRequestBody(type))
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
                    // NewApiResponse shape: success is code 200, with the payload in result and
                    // the text in message.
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
                // accountAmount is overwritten on every successful response, even with null data;
                // a null amount then becomes a default error state.
                accountAmount = result.data
                val state = accountAmount?.let {
                    AccountAmountState.Success(it)
                } ?: AccountAmountState.Error(Resource.Error())
                withContext(Dispatchers.Main) {
                    emitAccountAmountState(state)
                }
                state
            }
            is Resource.Error -> {
                Logger.d("MemberViewModel", "getAccountAmount() error")
                withContext(Dispatchers.Main) {
                    // Errors go to emitAccountAmountError with the original Resource.Error, and
                    // the returned state wraps the same error.
                    emitAccountAmountError(result)
                }
                AccountAmountState.Error(result)
            }

            else -> {
                AccountAmountState.Error(Resource.Error())
            }
        }
    }

    /**
     * Stores the state without emitting it; passing null clears the cache.
     */
    fun setCacheWalletState(cacheWalletState: WalletState?) {
        this.cacheWalletState = cacheWalletState
    }

    /**
     * Changes only the recorded host, not apiService. Setting a value other than the configured
     * host makes the next resetPayHost rebuild the service.
     */
    fun setCurHost(curHost: String) {
        this.curHost = curHost
    }
}
