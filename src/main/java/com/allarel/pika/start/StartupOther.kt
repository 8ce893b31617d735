/*
 * Runs mixed startup work synchronously on the UI thread in the main process. It calls
 * TokenSyncer, launches a delayed coroutine that preloads user resources, and, in non-release
 * builds, sets up DataTower analytics on a background executor. Only the TokenSyncer call finishes
 * inside runTask.
 */
package com.allarel.pika.start

import ai.datatower.analytics.DT
import ai.datatower.analytics.DTAnalytics
import android.util.Log
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.file.FilePathUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.push.http.TokenSyncer
import com.allarel.pika.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.qiyi.basecore.taskmanager.RunningThread

class StartupOther : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_other
    }

    override fun getStartUpName(): String {
        return "startup_other"
    }

    override fun getStartUpRunningThread(): RunningThread {
        return RunningThread.UI_THREAD_SYNC
    }

    override fun runTask() {
        Logger.i(TAG, "runTask: ")
        TokenSyncer.invokeForInit()



        // GlobalScope ties this coroutine to no lifecycle; it runs on the IO dispatcher and
        // nothing here cancels it.
        GlobalScope.launch(Dispatchers.IO) {
            Logger.i(TAG, "runTask init scope: ")
            // Waits PRELOAD_USER_RESORCE_DELEAY, which is 1500 ms, before touching files or the
            // account.
            delay(PRELOAD_USER_RESORCE_DELEAY)
            FilePathUtils.getRootPath()
            // User resources are refreshed only for a logged-in account; otherwise the coroutine
            // just logs and ends.
            if (AccountManager.isLogined()) {
                MemberModelManager.updateUserResource()
            }
            Logger.i(TAG, "runTask init scope end ")
        }

        if (!AppUtil.isReleaseApp) {
            AppUtil.executorBackground {
                try {
                    DT.initSDK(AppUtil.context,
                        "YOUR_DATATOWER_APP_ID",        //dt项目的appId,
                        "https://track.roiquery.com", //DT服务器地址
                        "gp",                          //渠道
                        false)                            //是否是调试

                    // Polls once per second and continues only after AppsFlyUtils.isInited is
                    // true, holding the background thread while it waits.
                    while (!AppsFlyUtils.isInited) {
                        Thread.sleep(1000)
                    }
                    val afId = AppsFlyUtils.getAppsFlyerUid()
                    Log.d(TAG, "getAppsFlyerUid=$afId,AppInstanceId=${Firebase.analytics.firebaseInstanceId}")
                    DTAnalytics.setAccountId(AccountManager.getUserNum())
                    DTAnalytics.setAppsFlyerId(AppsFlyUtils.getAppsFlyerUid())
                    DTAnalytics.setFirebaseAppInstanceId(Firebase.analytics.firebaseInstanceId)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

    }

    companion object {
        private const val TAG = "StartupOther"
        private const val PRELOAD_USER_RESORCE_DELEAY = 1500L
    }
}
