/*
 * Fetches the signed-in user's startup popup activities, filters out versions already shown, and
 * queues the rest as full-screen dialogs on MainActivity. checkActive runs the request in a
 * background coroutine and tracks progress in activeState, so only one check runs at a time. It
 * then posts the filtered list to activeLive, and doActiveShow picks a dialog for each bean by its
 * route URL. Shown versions are stored per user in MMKV as a comma-separated string. doLogout
 * cancels a pending check and resets the state so the next account can check again.
 */
package com.allarel.pika.main

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showWithActivityQueue
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.pika.MainActivity
import com.allarel.pika.main.active.ActiveCommonStartFragment
import com.allarel.pika.main.active.ActiveSignInFragment
import com.allarel.pika.main.active.MemberUpgradeActiveFragment
import com.allarel.pika.main.active.bean.ActiveBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.math.min

/**
 * MainActivity 首页启动需要处理的业务
 */
class MainStartVm : BaseNoMVIViewModel( ) {
    /**
     * Holds the shared constants and the per-user storage of shown activity versions, so these
     * work without a view model instance.
     */
    companion object {
        const val TAG = "MainStartVm"
        const val URL_KEY_IMAGE_BENEFIT="https://m.host.example/app/activity/imageBenefit"
        const val ACTIVE_TYPE_NORMAL=1
        const val ACTIVE_TYPE_POP=6

        /**
         * activeState goes from IDEL to LOADING when a request starts and to SUCCESS on a good
         * response; a failure or doLogout returns it to IDEL so checkActive can run again.
         */
        const val STATE_IDEL = 0
        const val STATE_LOADING = 1
        const val STATE_SUCCESS = 2


        fun canActiveDisplay(activeBean: ActiveBean): Boolean {
            return true
        }


        /**
         * 读取保存的已弹出活动版本
         */
        fun getSavedVersion(userId: String): List<Int> {
            // The key includes the user id, so each account keeps its own list; null means nothing
            // has been saved.
            val savedSate = MMkvUtils.mmKv.getString("start_active_$userId", null)
            Logger.d(TAG, "getSavedVersion, userId=$userId, savedSate=$savedSate")
            return if (savedSate.isNullOrEmpty()) {
                emptyList()
            } else {
                // Entries that don't parse as Int are dropped, so "3,x,5" gives [3, 5].
                savedSate.split(",").mapNotNull { it.toIntOrNull() }
            }
        }

        //保存弹出的的活动信息
        fun saveActiveDisplay(userId: String, versions: List<Int>) {
            // An empty list removes the key instead of storing an empty string, so getSavedVersion
            // then returns emptyList.
            if (versions.isEmpty()) {
                MMkvUtils.mmKv.remove("start_active_$userId")
            } else {
                MMkvUtils.mmKv.putString("start_active_$userId", versions.joinToString(","))
            }
        }

        /**
         * Records one version as shown for the current user; it does nothing when no user is
         * signed in or the version is already stored. For example, saved "2,4" plus version 5
         * becomes "2,4,5".
         */
        fun saveActiveDisplay(activeBean: ActiveBean) {
            val userId = AccountManager.getUserNum()
            if (!userId.isNullOrEmpty()) {
                val savedVersions = getSavedVersion(userId).toMutableList()
                if (savedVersions.indexOf(activeBean.version) >= 0) {
                    return
                }
                savedVersions.add(activeBean.version)
                saveActiveDisplay(userId, savedVersions)
            }
        }
    }

    /**
     * Created on first use through createApiService from the base view model.
     */
    val http: IStartService by lazy { createApiService(IStartService::class.java) }

    var isStartChecked: Boolean = false//是不是已经检查过启动项了

    fun doStartCheck() {
    }

    //检查弹出热点的
    var activeState = STATE_IDEL//活动检查的状态
    val activeLive = SingleLiveData<List<ActiveBean>>()
    /**
     * Kept so doLogout can cancel a check that is still running.
     */
    var activeJob: Job? = null
    fun checkActive() {
        Logger.d(TAG, "checkActive, activeState=$activeState")
        // Any state other than idle means a check is running or has already succeeded, so repeated
        // calls do nothing until a failure or doLogout resets it.
        if (activeState != STATE_IDEL) {
            return
        }
        // The id is captured before the request and compared after it, so results fetched for one
        // account are never applied to another.
        val userId: String? = AccountManager.getUserNum()
        if (userId.isNullOrEmpty()) {
            Logger.d(TAG,"checkActive, user id null")
            return
        }
        // Set before launching, so a second call made while the coroutine starts is rejected.
        activeState = STATE_LOADING
        activeJob = viewModelScope.launch(Dispatchers.Default) {
            val res: Resource<List<ActiveBean>> = try {
                val response = http.getStartActive("GLOBAL_PAGE")
                // Used only as the URL reported to error statistics; an empty string is sent when
                // it is null.
                val requestUrl = response.raw()?.request?.url?.toUri()?.toString()
                try {
                    // Errors are checked in two layers: the HTTP status first, then the wrapper's
                    // code, where only 0 counts as success.
                    if (!response.isSuccessful) {
                        // HTTP 429 gets the localized message; other failures keep the status code
                        // and server message.
                        val error = if (response.code() == 429) {
                            Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                        } else {
                            Resource.Error(null, null, response.code(), response.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                        error
                    } else {
                        val body = response.body()
                        // A null body or a nonzero code is a failure even when the HTTP status is
                        // successful.
                        if (body != null && body.code == 0) {
                            Resource.Success(body.data)
                        } else {
                            // Kept in its own try so a failed broadcast cannot change the error
                            // result.
                            try {
                                //会员过期时发出本地广播
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.context)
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
                            // The error keeps both the wrapper code and the HTTP status.
                            val error = Resource.Error(body?.code, msg, response.code())
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                            error
                        }
                    }
                } catch (e: Throwable) {
                    // Failures while reading the response become an Error; cancellations are not
                    // reported to statistics.
                    val error = Resource.Error(null, null, null, null, e)
                    if (e !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, requestUrl ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                // Covers the request itself; cancellation is rethrown so the coroutine stops, for
                // example after doLogout.
                if (e is CancellationException) throw e
                Resource.Error(null, null, null, null, e)
            }
            if (AccountManager.getUserNum() != userId) {
                Logger.d(TAG,"checkActive, user id not equal")
                return@launch
            }
            Logger.d(TAG, "checkActive, res=$res")
            if (res is Resource.Success) {//请求成功后，检查是否要显示活动
                activeState = STATE_SUCCESS
                val allBeans = res.data ?: emptyList()//接口请求回来的数据
                val savedVersion = getSavedVersion(userId)//保存的数据的版本field
                val activeActives = ArrayList<ActiveBean>()

                // Tracks the smallest returned version; saved versions below it match no returned
                // activity and are pruned. For example, beans 5 and 7 with saved [3, 5] keep [5].
                // With an empty response it stays Int.MAX_VALUE, so every saved version is
                // dropped.
                var minVersion = Int.MAX_VALUE

                Logger.d(TAG, "checkActive, data=$allBeans")
                allBeans.forEach { bean ->
                    minVersion = min(bean.version , minVersion)
                    // canActiveDisplay returns true here, so only versions already shown are
                    // excluded.
                    if (canActiveDisplay(bean) && !savedVersion.contains(bean.version)) {//可以显示的活动才加入
                        activeActives.add(bean)
                    }
                }
                //save 时候清理一下有效的
                val newSavedVersion = savedVersion.filter { it >= minVersion }
                // Storage is rewritten only when pruning removed something.
                if (newSavedVersion.size != savedVersion.size) {
                    saveActiveDisplay(userId, newSavedVersion)
                }
                activeState = STATE_SUCCESS

                Logger.d(TAG, "checkActive, postValue activeActives=$activeActives")
                // Posted even when empty, so observers get a result after each successful check;
                // postValue is needed because this runs off the main thread.
                activeLive.postValue(activeActives)
            } else {//请求失败，恢复空闲状态
                // Returning to idle lets the next checkActive call retry.
                activeState = STATE_IDEL
                Logger.d(TAG,"checkActive,error")

            }
        }
    }

    /**
     * Queues one dialog per bean in list order, keyed by the version string, and tags each dialog
     * with the current user id.
     */
    fun doActiveShow(beans: List<ActiveBean>, activity: MainActivity) {
        Logger.d(TAG,"doActiveShow,beans=$beans,activity=$activity");
        if(beans.isEmpty()){
            return
        }
        for (bean: ActiveBean in beans) {
            var dialog: BaseFullScreenDialog? = null
            if (!bean.routeUrl.isNullOrEmpty()) {
                // Any route beginning with the image-benefit prefix uses the common start dialog,
                // whatever follows the prefix; continue also skips the specialFlag stop below.
                if (bean.routeUrl?.startsWith(URL_KEY_IMAGE_BENEFIT)==true) {
                    val fragment = ActiveCommonStartFragment.newInstance(bean);
                    Logger.d(TAG,"doActiveShow,imageBenefit,ActiveCommonStartFragment=$beans,activity=$activity");

                    fragment.showWithActivityQueue(activity, bean.version.toString()) {
                        it.setDialogUserId(AccountManager.getUserNum())
                    }
                    continue
                }
            }

            // Other routes must match one of three URLs exactly; an unmatched or null route shows
            // nothing and leaves dialog null.
            when (bean.routeUrl) {
                "https://m.host.example/app/activity/image" -> {
                    dialog = ActiveCommonStartFragment.newInstance(bean);
                    Logger.d(TAG,"doActiveShow,ActiveCommonStartFragment=$beans,activity=$activity");

                    dialog.showWithActivityQueue(activity, bean.version.toString()) {
                        it.setDialogUserId(AccountManager.getUserNum())
                    }
                }

                "https://m.host.example/app/activity/gift" -> {
                    dialog = MemberUpgradeActiveFragment.newInstance(bean);
                    dialog.showWithActivityQueue(activity, bean.version.toString()) {
                        it.setDialogUserId(AccountManager.getUserNum())
                    }
                }

                "https://m.host.example/app/activity/xcoins" -> {
                    dialog = ActiveSignInFragment.newInstance(bean);
                    Logger.d(TAG,"doActiveShow,ActiveSignInFragment=$beans,activity=$activity");

                    dialog.showWithActivityQueue(activity, bean.version.toString()) {
                        it.setDialogUserId(AccountManager.getUserNum())
                    }
                }
            }
            // A bean that was shown with specialFlag true ends the loop, so [A, B(special), C]
            // queues A and B only.
            if (dialog != null && bean.specialFlag == true) {
                return
            }
        }
    }

    /**
     * Cancels a check in progress, or clears a finished one, and resets the state so checkActive
     * can run for the next account.
     */
    fun doLogout() {
        if (activeState != STATE_IDEL) {
            activeJob?.cancel()
            activeJob = null
            activeState = STATE_IDEL
        }
    }
}
