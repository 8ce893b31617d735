/*
 * Builds and sends analytics events. Every public reporter turns its inputs into a string map and
 * passes it to event, which adds per-event fields, stores the caller's fields as an ex_data JSON
 * string, merges in device, app, user and environment fields through addOldParam, and hands the
 * map to SLSUtil, and to Firebase when asked. Page and click helpers first turn a page id into a
 * page name and url through StatisticsConfig. Device and app values are lazy: each is computed
 * once on first use and then shared by every later event. Log reporters first pass their text to
 * checkLogFrequency, which in non-release builds keeps recent log times in linkedList and
 * lastToastTime.
 */
package com.allarel.dawn.aigc.base.statistics

import android.os.Build
import android.os.SystemClock
import android.util.Log

import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.channel.ChannelUtil
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.statistics.config.StatisticPageInfo
import com.allarel.dawn.aigc.base.statistics.config.StatisticsConfig
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.statistics.page.IPageLife
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.SLSUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.google.gson.GsonBuilder

import java.util.LinkedList

object StatisticsUtil {

    const val TAG = "StatisticsUtil"
    /***********SLS需要的通用参数************/
    const val OPEN_ID = "openId"

    const val EVENT_ID = "eventId"
    //事件名称
    const val EVENT_NAME = "event_name"
    //用户唯一标识
    const val UUID = "u_id"
    const val PLATFORM_TYPE = "platform_type"
    //设备唯一标识
    const val DEVICE_ID = "device_id"
    //事件发生的时间戳
    const val EVENT_TIME = "event_time"
    //设备类型  手机 pad web pc
    const val DEVICE_TYPE = "device_type"
    const val MOBILE_PHONE = "手机"
    //设备型号:例如xiaomi2，野马，尧舜禹
    const val MODEL_TYPE = "model_type"
    const val MODEL = "model"
    const val BRAND = "brand"
    //厂商
    const val MANUFACTURER = "manufacturer"
    //操作系统。Android IOS Windows
    const val OPERATION_SYSTEM = "operating_system"
    const val OPERATING_SYSTEM = "operating_system"
    //系统版本号
    const val OS_VERSION = "os_version"
    //app在安卓应用商店上的唯一标识  apple google huawei xiaomi 0ppo vivo
    const val APP_CHANNEL = "app_channel"
    //app版本号 8.0.0 8.2.1
    const val APP_VERSION = "app_version"
    //IP地址，例如：192.168.0.9
    const val IP = "ip"

    /**
     * Divisor for millisecondsToSecondsFormatted and the unit for its remainder.
     */
    const val ONE_SECOND = 1000
    const val TIME = "time"

    /***********SLS需要的非通用参数************/
    const val DRIVER_EXT = "driverExt"
    /**
     * These key strings are sent exactly as spelled, so renaming them changes the keys that reach
     * the log store.
     */
    const val TARGET_ID = "tagertId"
    const val TARGET_TYPE = "tagertType"
    const val TARGET_EXT = "tagertExt"

    const val PAGE_URL = "url"
    const val PAGE_NAME = "page_name"
    const val ACTION_TYPE = "actionType"
    const val SOURCE = "source"

    /**
     * Lazy values run their initializer on first access only and keep the result for the life of
     * the object.
     */
    val ip by lazy {
        NetworkUtils.getIPAddress(true)
    }

    //设备型号
    val model_type by lazy {
        Build.MODEL
    }

    val manufacturer by lazy {
        Build.MANUFACTURER
    }

    //操作系统
    val operating_system: String by lazy {
        "android"
    }

    //操作系统版本号
    val os_version by lazy {
        Build.VERSION.RELEASE
    }

    val app_version: String by lazy {
        AppUtils.getAppVersionName()
    }
    //用户唯一标识
    val u_id: String by lazy {

        UUIDUtil.generateUUID()
    }
//设备唯一标识
    val device_id: String by lazy {
        UUIDUtil.generateUUID()
    }


    val isRelease: Boolean by lazy {
        AppUtil.isReleaseApp
    }

    val gson by lazy {
        GsonBuilder().create()
    }

    /**
     * JSON of device type, model and OS version, for example
     * {"device_type":"手机","model_type":"Pixel 7","os_version":"14"}.
     */
    val driverExt by lazy {
        val model = Build.MODEL
        val brand = Build.BRAND
        val driverMap: MutableMap<String, String> = mutableMapOf()
        driverMap[DEVICE_TYPE] = MOBILE_PHONE
        driverMap[MODEL_TYPE] = model_type.toString()
        driverMap[OS_VERSION] = os_version.toString()
        gson.toJson(driverMap)
    }

    /**
     * Read once from the current language on first access and kept after that.
     */
    val appLanguage: String by lazy {

        GaiLanguageUtils.curLanguage.languageSlsName
    }

    /**
     * Splits milliseconds into whole seconds and a remainder. For example, 12345 gives "12.345",
     * and 12005 gives "12.005" because padStart pads the remainder 5 to "005". padStart only adds
     * leading zeros and never cuts digits, so this formatting holds for decimalPlaces 3 with a
     * 1000 ms divisor.
     */
    private fun millisecondsToSecondsFormatted(milliseconds: Long, decimalPlaces: Int): String {
        val seconds = milliseconds / ONE_SECOND
        val remainingMilliseconds = milliseconds % ONE_SECOND

        return "$seconds.${remainingMilliseconds.toString().padStart(decimalPlaces, '0')}"
    }
    // 检测日志发送频率  1min内不要超过100次
    val linkedList: LinkedList<LogBean> by lazy {
        LinkedList<LogBean>()
    }
    /**
     * Uptime of the last rate warning; it spaces warnings at least 5 seconds apart.
     */
    var lastToastTime = 0L
    /**
     * Works only when the build is not a release build and content is non-empty. Below 100 entries
     * it just appends. At 100 it drops the oldest entry. If that entry is under 60 s old and no
     * warning was shown in the last 5 s, it shows a toast and returns without appending. Example:
     * the oldest entry is at 10,000 and now is 40,000, so 30,000 < 60,000 and the warning fires.
     * It only warns, and callers still send their event afterwards.
     */
    private fun checkLogFrequency(content: String?) {
        Log.e(TAG, "checkLogFrequency content=$content")
        if (!isRelease && !content.isNullOrEmpty()) {
            if (linkedList.size < 100) {
                linkedList.add(LogBean(SystemClock.uptimeMillis(), content))
            } else {
                if (linkedList.size >= 100) {
                    val removeLogBean = linkedList.removeFirst()
                    val currentTime = SystemClock.uptimeMillis()
                    if (currentTime - lastToastTime > 1000 * 5) {
                        if (currentTime - removeLogBean.time < 1000 * 60) {
                            showToast("日志发送频率过快，请检查代码")
                            Log.e(TAG, "checkLogFrequency 日志发送频率过快")
                            lastToastTime = currentTime
                            return
                        }
                    }
                    linkedList.add(LogBean(currentTime, content))
                }
            }
        }
    }

    /**
     * Adds four fields to the caller's own params map, so that map is changed by the call. The
     * ex_data JSON is built from params before addOldParam runs, so it holds the caller's keys
     * plus these four but not the common device and user fields. Any exception is caught and
     * logged, so reporting never throws to the caller.
     */
    fun event(eventId: String?, event_name: String?, params: MutableMap<String, String> = mutableMapOf(), firebase: Boolean = false) {
        try {
            params["countryIsoTwo"] = GaiLanguageUtils.getCurCountryCode().toString()
            //单条日志的唯一标识，用于日志去重
            params["event_id"] = java.util.UUID.randomUUID().toString()
            val isForeground = if (AppUtil.isForeground) "1" else "0"
            params["isForeground"] = isForeground //是否是前台上报，1-是 0-否
            params["usercountry"] = AccountManager.loginData?.globalConfig?.countryCode ?: ""//用户国籍

            val exData =  GsonUtils.toJson(params)
            val logMap = mutableMapOf<String, String>()
            // logMap gets the caller's keys first, so addOldParam overwrites any caller key that
            // shares a name with a common field.
            if (params.isNotEmpty()) {
                logMap.putAll(params)
            }
            addOldParam(eventId, event_name, logMap)
            logMap["ex_data"] = exData!!
            Logger.d(TAG, "statistics() params = $logMap")
            //上报SLS
            SLSUtil.putContents(logMap)


            if (firebase) {
                FirebaseUtils.log(EVENT_NAME, logMap)
            }
        } catch (e: Exception) {

            Logger.e(TAG, "e = $e")
        }

    }

    /**
     * 当前不做上报
     */
    fun statistics(
        eventId: String,
        source: String? = null,
        actionType: Int,
        tagertId: String? = null,
        tagertType: String? = null,
        tagertExt: MutableMap<String, String> = mutableMapOf()
    ) {

        return

    }


    /**
     * Adds the common fields shared by every event. eventId and eventName are set only when they
     * are non-null. u_id is set only when the user is logged in and has a non-empty user number.
     * af_id is set only when AppsFlyer returns an id. env carries the current HttpEnv.baseUrl, so
     * events show which backend was in use.
     */
    private fun addOldParam(eventId: String?, eventName: String?, newParams: MutableMap<String, String>) {
        eventId?.let {
            newParams[EVENT_ID] = it
        }
        eventName?.let {
            newParams[EVENT_NAME] = it
        }
        //设备id
        newParams[DEVICE_ID] = device_id
        //登录信息
        val loginData = AccountManager
        val userNum = loginData.getUserNum()?:""

        if (loginData.isLogined() && userNum.isNotEmpty()) {
            newParams[UUID] = userNum
        }
        //事件时间
        newParams[EVENT_TIME] = millisecondsToSecondsFormatted(System.currentTimeMillis(), 3)
        // 设备类型
        newParams[DEVICE_TYPE] = MOBILE_PHONE

        //手机型号
        newParams[MODEL_TYPE] = model_type.toString()

        //手机厂商
        newParams[MANUFACTURER] = manufacturer

        //操作系统
        newParams[OPERATING_SYSTEM] = operating_system

        //系统版本号
        newParams[OS_VERSION] = os_version.toString()

        //app版本号
        newParams[APP_VERSION] = app_version?:""

        //app渠道
        newParams[APP_CHANNEL] = ChannelUtil.channelType.toString()

        newParams[PLATFORM_TYPE] = "app"

        newParams[LANGUAGE_TYPE] = this.appLanguage


        newParams["env"] = HttpEnv.baseUrl

        AppsFlyUtils.getAppsFlyerUid()?.let {
            newParams["af_id"] = it
        }
    }


    const val LANGUAGE_TYPE = "language_type"
    const val ELEMENT_CONTENT = "element_content"

    /**
     * Page ids that StatisticsConfig does not know end the call silently, and no event is sent.
     */
    fun onPageStart(pageId: Int, pageParam: MutableMap<String, String> = mutableMapOf()) {
        val pageInfo = StatisticsConfig.getPageInfoById(pageId) ?: return
        onPageStart(pageInfo, pageParam)
    }

    fun onPageClose(pageId: Int, pageParam: MutableMap<String, String> = mutableMapOf()) {
        val pageInfo = StatisticsConfig.getPageInfoById(pageId) ?: return
        onPageClose(pageInfo, pageParam)
    }
    /**
     * Pages that report PAGE_ID_COMMON have no configured entry; they send CloseView with an empty
     * url and the page's class simple name as the page name.
     */
    fun onPageClose(pageLife: IPageLife) {
        val statisticPageId = pageLife.getStatisticPageId()
        if (statisticPageId == PageIds.PAGE_ID_COMMON) {
            pageEvent("CloseView", "", pageLife::class.java.simpleName)
        } else {
            onPageClose(statisticPageId,pageLife.getCustomPageParam()?.toMutableMap() ?: mutableMapOf())
        }
    }
    /**
     * Works like onPageClose(IPageLife) but sends PageView. Pages with a configured id also send
     * their custom parameters.
     */
    fun onPageStart(pageLife: IPageLife) {

        val statisticPageId = pageLife.getStatisticPageId()
        if (statisticPageId == PageIds.PAGE_ID_COMMON) {
            pageEvent("PageView", "", pageLife::class.java.simpleName)
        } else {
            onPageStart(statisticPageId,pageLife.getCustomPageParam()?.toMutableMap() ?: mutableMapOf())
        }
    }
    /**
     * Unlike pageEvent, this writes page_name and url over any values already in pageParam.
     */
    fun onPageEvent(
        pageId: Int,
        eventId: String? = null,
        eventName: String,
        pageParam: MutableMap<String, String> = mutableMapOf(),
    ) {
        val pageInfo = StatisticsConfig.getPageInfoById(pageId) ?: return
        pageParam["page_name"] = pageInfo.pageName
        pageParam["url"] = pageInfo.pageUrl
        event(eventId, eventName, pageParam)
    }

    /**
     * A null map or null page fields fall back to an empty map and empty strings before pageEvent
     * is called.
     */
    fun onPageStart(info: StatisticPageInfo, pageParam: MutableMap<String, String>? = mutableMapOf()) {
        pageEvent("PageView", info.pageUrl ?: "", info.pageName ?: "", pageParam ?: mutableMapOf())
    }

    fun onPageClose(info: StatisticPageInfo, pageParam: MutableMap<String, String>? = mutableMapOf()) {
        pageEvent("CloseView", info.pageUrl ?: "", info.pageName ?: "", pageParam ?: mutableMapOf())
    }

    /**
     * An empty element_content or an unknown page id sends nothing.
     */
    fun clickEvent(pageId: Int, element_content: String, extParam: Map<String, String>? = null) {
        if (element_content.isEmpty()) {
            Logger.w(TAG, "clickEvent() element_content isNullOrEmpty ")
            return
        }
        val pageInfo = StatisticsConfig.getPageInfoById(pageId) ?: return
        clickEvent(element_content, pageInfo.pageUrl, pageInfo.pageName, extParam)

    }


    /**
     * extParam is copied in last, so its keys can replace url, page_name or element_content.
     */
    fun clickEvent(element_content: String, url: String? = null, page: String, extParam: Map<String, String>? = null) {
        if (element_content.isEmpty()) {
            Logger.w(TAG, "clickEvent() element_content isNullOrEmpty ")
            return
        }
        val params: MutableMap<String, String> = mutableMapOf()
        params[PAGE_URL] = url ?: ""
        params[PAGE_NAME] = page
        params[ELEMENT_CONTENT] = element_content
        extParam?.let { params.putAll(it) }

        clickEvent(params)

    }

    /**
     * Goes from the page's statistic id to its page info, then to the params map, and finally to
     * the private clickEvent, which sends a Click event. A null pageLife sends nothing.
     */
    fun clickEvent(pageLife: IPageLife?, element_content: String) {
        clickEvent(pageLife, element_content, null)
    }

    fun clickEvent(pageLife: IPageLife?, element_content: String, extParam: Map<String, String>? = null) {
        if (pageLife == null) return
        clickEvent(pageLife.getStatisticPageId(), element_content, extParam)
    }


    fun getCountryEvent(countryCode: String?, errorCode: Int) {
        // 上报国家码
        val logMap = mutableMapOf<String, String>()
        logMap["country_code"] = countryCode ?: ""
        logMap["errorCode"] = errorCode.toString()
        event(null, "country_code_event", logMap)
    }
    /**
     * Copies params into a new map, because event adds fields to the map it receives.
     */
    private fun clickEvent(params: Map<String, String>?) {
        if (params.isNullOrEmpty()) {
            Logger.w(TAG, "clickEvent params isNullOrEmpty ")
            return
        }
        val logMap = mutableMapOf<String, String>()
        logMap.putAll(params)
        event(null, "Click", logMap)

    }

    /**
     * Sends the full stack trace text as the log content through the String overload.
     */
    fun commonError(page: String? = "", exception: Throwable) {

        commonError(page, exception.stackTraceToString())
    }

    /**
     * url and page are filled in only when params lacks those keys, so values the caller already
     * supplied win.
     */
    fun pageEvent(
        event_name: String,
        url: String,
        page: String,
        params: MutableMap<String, String> = mutableMapOf(),
    ) {
        if (!params.containsKey(PAGE_URL)) params[PAGE_URL] = url
        if (!params.containsKey(PAGE_NAME)) params[PAGE_NAME] = page
        event(null, event_name, params)

    }

    /**
     * The frequency check runs before the empty check, and an empty content value is ignored by
     * both, so no event is sent.
     */
    fun commonError(page: String? = "", content: String?) {
        checkLogFrequency(content)
        if (content.isNullOrEmpty()) return
        val logMap = mutableMapOf<String, String>()
        logMap["logContent"] = content
        if (!page.isNullOrEmpty()) logMap["page"] = page
        event(null, "common_error", logMap)

    }

    /**
     * Sends the exception's stack trace under eventName, which defaults to LOG.
     */
    fun logException(e: Throwable, eventName: String = "LOG") {
        Log.d(TAG, "logException e=$e")
        val content = e.stackTraceToString()
        checkLogFrequency(content)
        val logMap = mutableMapOf<String, String>()
        logMap["logContent"] = content
        event(null, eventName, logMap)
    }

    /**
     * 接口请求错误
     */
    fun httpErrorLogEvent(httpCode: Int?, url: String?, errorMsg: String?, extInfo: String? = null) {
        val logMap = mutableMapOf<String, String>()
        url?.let {
            logMap["api"] = it
        }
        httpCode?.let {
            logMap["code"] = it.toString()
        }
        errorMsg?.let {
            logMap["error"] = it
        }
        extInfo?.let {
            logMap["extInfo"] = it
        }
        event(null, "ApiError", logMap)
    }

    /**
     * 日志log上报
     */
    fun logEvent(logContent: String) {
        checkLogFrequency(logContent)
        val logMap = mutableMapOf<String, String>()
        logMap["logContent"] = logContent
        event(null, "LOG", logMap)
    }

    /**
     * 日志log上报
     */
    fun logStartEvent(logContent: String) {
        checkLogFrequency(logContent)
        val logMap = mutableMapOf<String, String>()
        logMap["logContent"] = logContent
        event(null, "LOG_START", logMap)
    }

    /**
     * 支付日志上报
     */
    fun payLogEvent(payContent: String) {
        val logMap = mutableMapOf<String, String>()
        logMap["logContent"] = payContent
        event(null, "PAY_LOG", logMap)
    }

    /**
     * An empty result sends nothing; login works the same way with the Login event.
     */
    fun register(result: String) {
        if (result.isEmpty()) {
            return
        }
        val logMap = mutableMapOf<String, String>()
        logMap["result"] = result
        event(null, "Register", logMap)
    }

    fun login(result: String) {
        if (result.isEmpty()) {
            return
        }
        val logMap = mutableMapOf<String, String>()
        logMap["result"] = result
        event(null, "Login", logMap)
    }

    /**
     * Forwards the purchase to AppsFlyer before sending the purchase event to the log store.
     */
    fun paySuccessEvent(price: String, currency: String) {
        val logMap = mutableMapOf<String, String>()
        logMap["money"] = price
        logMap["currency"] = currency
        AppsFlyUtils.paySuccessEvent(price, currency)
        event(null, "purchase", logMap)
    }



    /**
     * Of all the reporters, this one alone sets firebase to true, so it also sends its map through
     * FirebaseUtils.
     */
    fun networkError(url: String, errorMessage: String) {
        event(null, "network-request-error", mutableMapOf("url" to url, "netMsg" to errorMessage),true)
    }
}
