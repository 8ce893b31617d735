/*
 * Main-process startup task that initializes and starts the AppsFlyer SDK with the key field and
 * the app context.
 */
package com.allarel.pika.start

import com.appsflyer.AppsFlyerLib
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger

class StartUpAppsFlyer : BaseStartupTask() {
    val key = "YOUR_APPSFLYER_DEV_KEY"
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun runTask() {
        // The SDK setup is passed to AppUtil.executorBackground. Any Exception inside is caught,
        // logged and reported under 'appfly', so it never reaches onCreate's catch.
        AppUtil.executorBackground {
            Logger.i("StartUp", "StartUpAppsFlyer start")
            try {
                AppsFlyerLib.getInstance().init(key, null, AppUtil.context)
                AppsFlyerLib.getInstance().setDebugLog(false)
                AppsFlyerLib.getInstance().start(AppUtil.context)
                // Set only after init and start return without throwing, and before the custom
                // user id is applied.
                AppsFlyUtils.isInited = true
                AppsFlyUtils.setAppFlyCustomUserId()
            } catch (e: Exception) {
                Logger.e("StartUp", "StartUpAppsFlyer error: ${e.message}")
                StatisticsUtil.logException(e, "appfly")
            }
            Logger.i("StartUp", "StartUpAppsFlyer end")
        }
    }

    override fun getStartUpName(): String = "StartUpAppsFlyer"
    override fun getStartUpId(): Int = R.id.start_task_id_apps_flyer

}
