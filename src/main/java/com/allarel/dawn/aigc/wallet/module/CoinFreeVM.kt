/*
 * Runs the free-coin page. It loads the reward-ad setting and the activity list together, and
 * sends page, sign-in, join and reward results out through flows. The ad path goes from preLoadAd
 * or reqPageData into loadAdWithSetRes and then loadRewardedAd. loadRewardedAd keeps one ad for
 * ten minutes and queues callers while a load is in flight. reqShowAd shows that ad, and after the
 * reward refreshCoin polls the server for the reward result. Each request maps its Retrofit
 * response to Resource with the same rules, broadcasting intent.member.over.time on body code 607
 * and logging failures to statistics.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.admob.AdMobManager
import com.allarel.dawn.aigc.commonbusiness.member.entity.Activity
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinReq
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardRetResp
import com.allarel.dawn.aigc.commonbusiness.member.entity.RewardSetResp
import com.allarel.dawn.aigc.commonbusiness.member.service.IMemberService
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.R as MemberR
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CoinFreeVM : BaseNoMVIViewModel() {

    /**
     * - loading
     * - success
     * - error
     */
    val pageState by lazy {
        // Created with no replay and no buffer, so emit returns at once and drops Loading and the
        // final state when nobody is collecting. The page must already be collecting when
        // reqPageData runs.
        MutableSharedFlow<CoinFreeState>()
    }

    /**
     * 签到
     */
    val signState = MutableStateFlow(Activity())

    /**
     * 奖励广告配置
     */
    internal var adSetting: RewardSetResp? = null
    /**
     * 600000 ms. A cached ad younger than this, measured against adLastMills, is handed out again
     * instead of loading a new one.
     */
    private val adGapMills = 10 * 60 * 1000L
    /**
     * adLastMills and curRewardAd are internal so the callback classes handed this VM can reach
     * them; within this class adLastMills is only read, and curRewardAd is only cleared after a
     * reward.
     */
    internal var adLastMills = 0L
    internal var curRewardAd: AdWrapper? = null
    /**
     * True while a RewardedAd.load is in flight. Further loadRewardedAd calls queue their callback
     * instead of starting a second load.
     */
    internal var adLoading = false
    /**
     * Callbacks waiting on the in-flight load, appended by loadRewardedAd; reqShowAd's callback,
     * queued here, is the one that sets adLoadingState back to false.
     */
    internal val pendingCallbacks = mutableListOf<((AdWrapper?) -> Unit)>()
    /**
     * Drives the loading indicator. It is set true only when a caller passes needLoading, and set
     * false in reqShowAd's load callback.
     */
    val adLoadingState by lazy {
        MutableStateFlow(false)
    }

    /**
     * Built on first use; internal so InviteCodeRequest and JoinActivityJob can call it through
     * the vm they hold.
     */
    internal val http by lazy {
        createApiService(IMemberService::class.java)
    }

    /**
     * Shared MemberViewModel taken from ViewModelPool, used after some joins to reload the account
     * amount.
     */
    private val memberVM by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    /**
     * Stores the setting before any check, so reqShowAd reads the newest unit id even when this
     * returns early. A load starts only when isEnable() is exactly true, a unit id exists and
     * AdMobManager.testIdInvalid() is false.
     */
    private fun loadAdWithSetRes(setRes: Resource.Success<RewardSetResp>) {
        adSetting = setRes.data
        val enable = setRes.data?.isEnable()
        val id = setRes.data?.unitId()
        Logger.d(TAG, "loadAdWithSetRes: enable=$enable, unitId=$id, setting=$adSetting")
        if (enable != true || id == null) {
            return
        }
        if (AdMobManager.testIdInvalid()) {
            return
        }
        loadRewardedAd(id)
    }

    /**
     * Returns the cached ad, joins an in-flight load, or starts a new one. Example: with
     * adLastMills at minute 0, a call at minute 5 gets curRewardAd at once; at minute 11 the gap
     * passes ten minutes and, if nothing is loading, a new load begins.
     */
    private fun loadRewardedAd(
        unitId: String,
        needLoading: Boolean = false,
        onLoaded: ((AdWrapper?) -> Unit)? = null
    ) {
        Logger.d(TAG, "loadRewardedAd start ad=$curRewardAd, loading=$adLoading")
        val now = System.currentTimeMillis()
        // Reuse needs both a cached ad and a fresh stamp; a null curRewardAd always goes on to the
        // loading path.
        if (curRewardAd != null && now - adLastMills < adGapMills) {
            Logger.d(TAG, "loadRewardedAd returned with existing ad")
            onLoaded?.invoke(curRewardAd)
            return
        }
        // A second caller during a load sends no new request. Its callback waits in
        // pendingCallbacks, and the spinner can still be switched on.
        if (adLoading) {
            Logger.d(TAG, "loadRewardedAd waiting for existing load, needLoading=$needLoading")
            if (needLoading) {
                adLoadingState.value = true
            }
            onLoaded?.let { pendingCallbacks.add(it) }
            return
        }
        // The flag is set before RewardedAd.load is called, so any call arriving meanwhile queues
        // instead of sending a duplicate request.
        adLoading = true
        if (needLoading) {
            adLoadingState.value = true
        }
        onLoaded?.let { pendingCallbacks.add(it) }
        RewardedAd.load(
            AppUtil.context, unitId, AdRequest.Builder().build(),
            RewardAdLoadCallback(now, this@CoinFreeVM)
        )
    }

    /**
     * Polls the reward result for the shown ad id. After 500 ms it makes up to maxRetries + 1 = 4
     * attempts, waiting 2000, 2000 and 4000 ms between them, and stops at the first success with
     * data. Cancelling the earlier job first keeps a single poll running.
     */
    private fun refreshCoin(id: String) {
        rewardRetJob?.cancel()
        rewardRetJob = viewModelScope.launch {
            delay(500)
            var retryCount = 0
            val totalAttempts = maxRetries + 1
            var sentTimes = 0
            var limitTimes = 0

            while (retryCount < totalAttempts) {
                val res: Resource<RewardRetResp> = try {
                    val response = http.queryRewardedRet(id)
                    // The request URL is used only to tag statistics events; a null URL is logged
                    // as an empty string.
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        // Body code 200 becomes Success with its result. Any other body code
                        // becomes an Error carrying that code and message, with the 429 string
                        // replacing the message for 429. An HTTP failure becomes an Error with the
                        // HTTP code. Every error except cancellation is sent to StatisticsUtil.
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result?.code == 200) {
                                Resource.Success(result.result)
                            } else {
                                try {
                                    // The broadcast sits in its own try, so a failure there still
                                    // lets the error result be built.
                                    if (result?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                            Intent("intent.member.over.time")
                                        )
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val errorInfo = (if (result?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else result?.message)
                                Resource.Error(
                                    result?.code,
                                    errorInfo,
                                    response.code()
                                ).also {
                                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                                }
                            }
                        } else {
                            (if (response.code() == 429) {
                                Resource.Error(
                                    response.code(),
                                    getString(R.string.Network_Response_Error_429)
                                )
                            } else Resource.Error(response.code(), response.message()))
                                .also {
                                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                                }
                        }
                    } catch (e: Throwable) {
                        Resource.Error(throwable = e).also {
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Failures of the call itself, such as network errors, end here as an Error
                    // with no statistics event.
                    Resource.Error(throwable = e)
                }

                when (res) {
                    is Resource.Success -> {
                        val data = res.data
                        if (data != null) {
                            // Missing or non-numeric counts read as 0. Example: limitNum "5" with
                            // countNum "6" ends the poll with the limit toast, while countNum "5"
                            // emits the result.
                            limitTimes = data.rewardAdSetting?.limitNum?.toIntOrNull() ?: 0
                            sentTimes = data.rewardAdSetting?.countNum?.toIntOrNull() ?: 0
                            if (sentTimes > limitTimes) {
                                // 已达到上限，结束轮询
                                showToast(R.string.xcoin_center_free_xcoin_adlimit)
                                Logger.i(TAG, "refreshCoin success, sent=$sentTimes, total=$limitTimes")
                                return@launch
                            }
                            // 刷新成功，跳出循环
                            rewardRet.emit(data)
                            Logger.i(TAG, "refreshCoin success, sent=$sentTimes, total=$limitTimes")
                            return@launch
                        }
                        // A success with null data counts as a failed attempt and goes on to the
                        // retry delay.
                        Logger.w(TAG, "refreshCoin: get null data, retryCount=$retryCount")
                    }

                    is Resource.Error -> {
                        Logger.w(TAG, "refreshCoin: Failed retryCount=$retryCount, error=${res.errorMsg}")
                    }
                }

                // Trace with maxRetries 3: attempts at retryCount 0 and 1 wait retryDelayMs,
                // retryCount 2 waits twice that, and a failure at retryCount 3 logs and breaks.
                if (retryCount < maxRetries) {
                    // 最后一次延迟更长
                    val delayTime = if (retryCount == maxRetries - 1) {
                        retryDelayMs * 2
                    } else {
                        retryDelayMs
                    }
                    delay(delayTime)
                    retryCount++
                } else {
                    Logger.e(TAG, "refreshCoin: Failed after $maxRetries retries.")
                    break
                }
            }
        }
    }

    /**
     * Runs the join in viewModelScope. The launched scope is passed on so the later balance reload
     * runs as its child.
     */
    fun joinActivity(task: Activity) {
        viewModelScope.launch {
            JoinActivityJob(task, this@CoinFreeVM).invoke(this)
        }
    }

    /**
     * Publishes a locally built sign state without any request. The reward with tierId "2" becomes
     * tierId "33" with status 4, the activity status becomes 2, and other rewards stay as they
     * are.
     */
    fun mockSign() {
        val fakeSign = signState.value.copy(
            rewardDescs = signState.value.rewardDescs?.map { info ->
                if (info.tierId == "2") {
                    info.copy(tierId = "33", status = 4)
                } else {
                    info
                }
            },
            status = 2
        )
        signState.value = fakeSign
    }

    /**
     * Fetches the ad setting and starts the ad load only on success. Errors are dropped without
     * touching pageState.
     */
    fun preLoadAd() {
        viewModelScope.launch {
            val setRes: Resource<RewardSetResp> = try {
                val response = http.queryRewardedSet()
                val url = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val result = response.body()
                        if (result?.code == 200) {
                            Resource.Success(result.result)
                        } else {
                            try {
                                if (result?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            val errorInfo = (if (result?.code == 429) {
                                getString(R.string.Network_Response_Error_429)
                            } else result?.message)
                            Resource.Error(
                                result?.code,
                                errorInfo,
                                response.code()
                            ).also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                            }
                        }
                    } else {
                        (if (response.code() == 429) {
                            Resource.Error(
                                response.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else Resource.Error(response.code(), response.message()))
                            .also {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                            }
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e).also {
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                        }
                    }
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            if (setRes is Resource.Success) {
                Logger.d(TAG, "preLoadAd: $setRes")
                loadAdWithSetRes(setRes)
            }
        }
    }

    /**
     * Emits Loading, then runs the setting and activity requests at the same time. The setting is
     * awaited first, so the ad load starts without waiting for activities.
     */
    fun reqPageData(fromCoinHome: Boolean) {
        viewModelScope.launch {
            // Once both requests finish, exactly one Success or Error follows this Loading.
            pageState.emit(CoinFreeState.Loading)

            val adSettingDef = async {
                val setting: Resource<RewardSetResp> = try {
                    val response = http.queryRewardedSet()
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (response.isSuccessful) {
                            val result = response.body()
                            if (result?.code == 200) {
                                Resource.Success(result.result)
                            } else {
                                try {
                                    if (result?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                            Intent("intent.member.over.time")
                                        )
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val errorInfo = (if (result?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else result?.message)
                                Resource.Error(
                                    result?.code,
                                    errorInfo,
                                    response.code()
                                ).also {
                                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                                }
                            }
                        } else {
                            (if (response.code() == 429) {
                                Resource.Error(
                                    response.code(),
                                    getString(R.string.Network_Response_Error_429)
                                )
                            } else Resource.Error(response.code(), response.message()))
                                .also {
                                    StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                                }
                        }
                    } catch (e: Throwable) {
                        Resource.Error(throwable = e).also {
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(it.errorCode, url ?: "", it.toString())
                            }
                        }
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e)
                }
                setting
            }
            val activityDef = async { reqActivities(fromCoinHome) }

            val setRes = adSettingDef.await()
            if (setRes is Resource.Success) {
                loadAdWithSetRes(setRes)
            }
            val res = activityDef.await()
            val state: CoinFreeState
            // The page is Success only when both requests succeed. An activity error is reported
            // ahead of a setting error.
            if (res is Resource.Success) {
                if (setRes is Resource.Success) {
                    // signState changes only when signDay exists and valid() holds; otherwise the
                    // previous value stays.
                    res.data?.signDay?.let {
                        if (it.valid()) {
                            signState.emit(it)
                        }
                    }
                    state = CoinFreeState.Success(PageData(setRes.data, res.data))
                } else {
                    // Reached only when the activities succeeded, so the error shown is the
                    // setting's.
                    state = CoinFreeState.Error((setRes as Resource.Error))
                }
            } else {
                state = CoinFreeState.Error((res as Resource.Error))
            }
            pageState.emit(state)
        }
    }

    internal suspend fun reqActivities(fromCoinHome: Boolean): Resource<ActivityData> =
        // The activity list, its participation states and the invite code, as ActivityListLoader
        // gathers them; the first activity (invite) is read on the coin home only.
        @Suppress("UNCHECKED_CAST")
        (ActivityListLoader(fromCoinHome, this).execute() as Resource<ActivityData>)

    /**
     * Checks the test id, ad permission and unit id. It then calls loadRewardedAd with needLoading
     * so the spinner shows while the ad is fetched, and shows the ad inside the callback.
     */
    fun reqShowAd(activity: AppCompatActivity) {
        if (AdMobManager.testIdInvalid()) {
            Logger.d(TAG, "reqShowAd: testIdInvalid")
            showToast("联系开发添加测试广告ID")
            return
        }
        val id = adSetting?.unitId()
        // id comes from the last stored setting. A null or empty id, or AdMobManager.canRequestAds
        // being false, only shows the no-ad toast.
        if (!AdMobManager.canRequestAds || id.isNullOrEmpty()) {
            showToast(MemberR.string.member_coin_no_ad)
            return
        }

        Logger.d(TAG, "reqShowAd: $curRewardAd")
        loadRewardedAd(id, needLoading = true) { rewardAd ->
            adLoadingState.value = false
            // adLoadingState was cleared just above for both outcomes. A null wrapper or null ad
            // only shows the no-ad toast.
            val ad = rewardAd?.rewardedAd
            if (ad == null) {
                showToast(MemberR.string.member_coin_no_ad)
                return@loadRewardedAd
            }

            // Full-screen events go to ShowRewardAdCallback, which is handed this VM.
            ad.fullScreenContentCallback = ShowRewardAdCallback(this@CoinFreeVM)
            ad.show(activity) { rewardItem ->
                val rewardAmount = rewardItem.amount
                val rewardType = rewardItem.type
                Logger.d(TAG, "User earned the reward. amount=$rewardAmount, type=$rewardType")
                // Order matters. The poll uses the shown ad's id, then curRewardAd is cleared so
                // the preload below cannot hand back the used ad from cache within ten minutes.
                refreshCoin(rewardAd!!.id)
                curRewardAd = null
                loadRewardedAd(id)  // preload
            }
        }
    }

    /**
     * Carries the reward result to the UI. Like the other shared flows it has no replay, so only
     * active collectors see it.
     */
    val rewardRet by lazy {
        MutableSharedFlow<RewardRetResp>()
    }
    /**
     * Holds the running poll so the next refreshCoin can cancel it.
     */
    private var rewardRetJob: Job? = null
    /**
     * Retries after the first attempt. Together with retryDelayMs this gives gaps of 2000, 2000
     * and 4000 ms.
     */
    private val maxRetries = 3
    private val retryDelayMs = 2000L

    /**
     * JoinActivityJob sends every join outcome here, success or error.
     */
    val joinRet by lazy {
        MutableSharedFlow<JoinState>()
    }

    /**
     * Requests the invite code for one activity id and returns the Resource. runCatching turns a
     * thrown call into Resource.Error, and the response mapping follows the same code rules as
     * refreshCoin.
     */
    class InviteCodeRequest(private val vm: CoinFreeVM, private val activityId: String) {
        suspend fun invoke(): Resource<*> {
            return runCatching {
                val response = vm.http.inviteCode(JoinReq(activityId))
                val requestId = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
                                        .sendBroadcast(
                                            Intent("intent.member.over.time")
                                        )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(body?.code, if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message, response.code()).also { error ->
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                            }
                        }
                    } else {
                        Resource.Error(
                            response.code(),
                            if (response.code() == 429) getString(R.string.Network_Response_Error_429) else response.message(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e).also { error ->
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                }
            }.getOrElse { e ->
                Resource.Error(throwable = e)
            }
        }
    }

    /**
     * Joins one activity and publishes the outcome to vm.joinRet. For activity types 13 and 2 it
     * then updates the sign state or reloads the balance.
     */
    class JoinActivityJob(
        private val activity: com.allarel.dawn.aigc.commonbusiness.member.entity.Activity,
        private val vm: CoinFreeVM
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            when (val result = runCatching {
                // A null activity id is sent as an empty string.
                val response = vm.http.join(JoinReq(activity.id.orEmpty()))
                val requestId = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                        Intent("intent.member.over.time")
                                    )
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            Resource.Error(body?.code, if (body?.code == 429) getString(R.string.Network_Response_Error_429) else body?.message, response.code()).also { error ->
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                            }
                        }
                    } else {
                        Resource.Error(
                            response.code(),
                            if (response.code() == 429) getString(R.string.Network_Response_Error_429) else response.message(),
                        ).also { error ->
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e).also { error ->
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestId ?: "", error.toString())
                        }
                    }
                }
            }.getOrElse {
                Resource.Error(throwable = it)
            }) {
                is Resource.Error -> {
                    vm.joinRet.emit(JoinState.Error(result))
                }

                is Resource.Success -> {
                    val data = result.data as JoinActivityRes?
                    //若报名接口返回null，提示网络错误
                    if (data == null) {
                        vm.joinRet.emit(JoinState.Error(Resource.Error(errorMsg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))))
                    } else {
                        // The response type is overwritten with the activity's own type before
                        // emitting, so subscribers see the activity type.
                        data.type = activity.activityType
                        val hasFreePrizeActivityReceived = data.type == 13
                        vm.joinRet.emit(JoinState.Success(data))

                        if (hasFreePrizeActivityReceived) {
                            // 更新签到状态
                            val normalData = activity.apply {
                                // apply changes the passed Activity in place: the reward whose
                                // tierId equals the response's gets status 4 and, when non-empty,
                                // the response amount. Example: response tierId "3" with amount
                                // "50" sets that reward to status 4 and amount "50".
                                rewardDescs?.find { it.tierId == data.rewardDesc?.tierId }?.let {
                                    it.status = 4
                                    if (!data.rewardDesc?.amount.isNullOrEmpty()) {
                                        it.amount = data.rewardDesc?.amount
                                    }
                                }
                            }
                            // The published state is a copy with participationStatus 2 (signed today)
                            // whose matching reward gets the same status and amount change.
                            vm.signState.value = normalData.copy(
                                participationStatus = 2,
                                rewardDescs = normalData.rewardDescs?.map {
                                    // A null response tierId is compared as an empty string here,
                                    // while the in-place update above compares it as null.
                                    if (it.tierId == (data.rewardDesc?.tierId ?: "")) {
                                        it.copy(amount = data.rewardDesc?.amount.takeIf { !it.isNullOrEmpty() } ?: it.amount, status = 4)
                                    } else it
                                })
                        }

                        // For types 2 and 13 the balance is reloaded 800 ms later in the caller's
                        // scope. The Deferred is never awaited, so invoke can return before the
                        // reload runs.
                        if (data.type == 2 || hasFreePrizeActivityReceived) {
                            scope.async {
                                delay(800)
                                vm.memberVM.getAccountAmount()
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CoinFreeVM"
    }
}
