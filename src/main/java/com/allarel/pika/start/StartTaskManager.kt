/*
 * Drives app startup as one shared object. attachBaseContext sets up the base utilities, then
 * onCreate runs SDK setup and the startup tasks in a fixed order, and each step's elapsed time
 * since startTime is appended to startSb. After startup, reportStartLog sends that timing text at
 * most once, and doAppFirstDelayInit runs a deferred callback once. Builder-style setters
 * configure excluded pages, the deep link handler and the callbacks before onCreate, and they
 * return the object so calls can be chained.
 */
package com.allarel.pika.start

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.AppLifeStatisticsManager
import com.allarel.dawn.aigc.base.statistics.FirebaseUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.Utils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.MyLifecycleObserver
import com.allarel.dawn.aigc.base.utils.SentryUtils
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.refreshtoken.RefreshTokenManager
import com.allarel.pika.start.deeplink.IDeepLinkHandler

import es.dmoral.toasty.Toasty

//消耗时间统计
object StartTaskManager {

    private const val TAG = "StartTaskManager"

    private const val EXCEPTION_EVENT_NAME = "start_manager_exception"

    /**
     * Set when the object is first initialized, so every logged time is measured from the first
     * access to StartTaskManager.
     */
    var startTime = System.currentTimeMillis()
    var startSb = StringBuilder()
    private var isAppFirstInit = true
    private var excludeClasses: MutableList<Class<*>> = mutableListOf()
    var deepLinkHandler: IDeepLinkHandler? = null
    private var externalInitListener: ((Context) -> Unit)? = null
    private var delayFirstInitListener: (() -> Unit)? = null
    var appEndTime = 0L

    //--------------上报相关--------------begin
    var reported = false
    //--------------上报相关--------------end

    /**
     * Application的attachBaseContext回调时机时调用 上下文初始化
     */
    fun attachBaseContext(base: Context, application: Application) {
        // Any exception from either init is dropped, and attachBaseContext returns normally.
        try {
            AppUtil.init(base, application)
            Utils.init(application)
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * @param excludeClasses 配置不管理的页面
     */
    fun buildExcludeClass(excludeClasses: List<Class<*>>): StartTaskManager {
        // Appends rather than replaces, so repeated calls accumulate and keep duplicates.
        StartTaskManager.excludeClasses.addAll(excludeClasses)
        return this
    }

    /**
     * 设置深度链接处理器
     */
    fun configDeepLinkHandler(deepLinkHandler: IDeepLinkHandler): StartTaskManager {
        this.deepLinkHandler = deepLinkHandler
        return this
    }


    fun delayFirstInit(delayFirstInitListener: (() -> Unit)?): StartTaskManager {
        this.delayFirstInitListener = delayFirstInitListener
        return this
    }


    fun doAppFirstDelayInit() {
        // Only the first call can run the listener. The listener is then cleared so it is no
        // longer referenced.
        if (!isAppFirstInit) {
            return
        }
        isAppFirstInit = false
        Log.d(TAG, "doAppFirstDelayInit()")
        delayFirstInitListener?.invoke()
        delayFirstInitListener = null
    }

    /** 外部初始化回调
     */
    fun externalInit(externalInitListener: ((Context) -> Unit)?): StartTaskManager {
        this.externalInitListener = externalInitListener
        return this
    }


    /**
     * 按顺序初始化启动所需的各项服务
     */
    fun onCreate(
        context: Application
    ) {
        // Uses android.util.Log here because Logger.init has not run yet; later steps log through
        // Logger.
        startLog("onCreate", false)
        AppUtil.setAppContext(context)
        Logger.init()
        startLog("Logger init end")
        // MMKV and the app context are set up before the tasks, because StartupCrashCheck reads
        // MMkvUtils.getMmKv() and AppUtil.context.
        MMkvUtils.init(context)
        startLog("MMkvUtils init end")
        AppUtil.safeAppRun()
        startLog("safeAppRun init end")
        try {
            FirebaseUtils.initFireBase(context)
            startLog("FirebaseUtils init end")
            // doTask skips runTask outside the main process unless the task accepts that process.
            // StartupAccountManager, StartupCrashCheck and StartUpAppsFlyer all return false, so
            // they do nothing in a ':core' process.
            StartupSls().doTask()
            startLog("StartupSls init end")
            SentryUtils.init(context)
            startLog("SentryUtils init end")
            //当有账号的时候，需要判断账号
            StartupAccountManager().doTask()
            startLog("StartupAccountManager init end")
            StartupLanguage().doTask()
            startLog("StartupLanguage init end")
            AppLifeStatisticsManager.onAppStart()
            startLog("AppLifeStatisticsManager onAppStart end")
            StartupCrashCheck().doTask()
            startLog("StartupCrashCheck end")
            StartupGaiPlayer().doTask()
            startLog("StartupGaiPlayer end")
            StartUpAppsFlyer().doTask()
            startLog("StartUpAppsFlyer end")
            PublishConfigManager.init()
            startLog("PublishConfigManager end")
            RefreshTokenManager.init()
            startLog("RefreshTokenManager end")

            Toasty.Config.getInstance().setTextSize(14).setToastTypeface(Typeface.DEFAULT).apply();
            startLog("Toasty end")

            GAIRouter.init(AppUtil.context)
            startLog("GAIRouter end")

            if (excludeClasses != null) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(
                    MyLifecycleObserver(excludeClasses)
                )
            }
            startLog("ProcessLifecycleOwner end")

            // Runs the external callback after all built-in steps, then drops it so a second
            // onCreate won't run it again.
            externalInitListener?.invoke(context)
            externalInitListener = null
            startLog("StartUp init finish()")
            // Only reached when every step succeeded; for example, startTime 1000 and now 2700
            // gives 1700 ms.
            appEndTime = System.currentTimeMillis() - startTime
        } catch (e: Exception) {
            // The failure is logged and rethrown to the caller, and appEndTime stays 0.
            val errMsg = e.message
            Logger.I(TAG, true, "StartUp init error : " + (errMsg ?: ""))
            throw e
        }
    }

    fun reportStartLog(force: Boolean = false) {
        if (reported) {
            return
        }
        // Example: appEndTime 1200 with force false skips sending. The buffer is still cleared and
        // reported is still set, so a later forced call sends nothing.
        val needReport = appEndTime > 1500L || force
        Log.d(TAG, "reportStartLog appEndTime=$appEndTime,force=$force")
        if (needReport) {
            StatisticsUtil.logStartEvent(startSb.toString())
        }
        startSb.clear()
        reported = true
    }

    /**
     * 打印耗时
     */
    fun startLog(string: String, useLogger: Boolean = true) {
        // Each entry ends with a newline so startSb holds one line per step, such as "time = 350
        // Logger init end".
        val message = "time = ${System.currentTimeMillis() - startTime}  $string \n"
        startSb.append(message)
        if (useLogger) {
            Logger.i("StartUp", message)
        } else {
            Log.i("StartUp", message)
        }
    }

}
