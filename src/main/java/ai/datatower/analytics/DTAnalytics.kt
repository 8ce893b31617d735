package ai.datatower.analytics

import ai.datatower.analytics.api.AnalyticsApiImpl
import org.json.JSONObject

/**
 * DataTower 分析 SDK：用户 ID 与第三方 ID，它们随之后的每个事件上报
 */
object DTAnalytics {

    /**
     * 设置账号 ID（acid）
     */
    @JvmStatic
    fun setAccountId(accountId: String?) {
        AnalyticsApiImpl.getApi().setAcid(accountId)
    }

    /**
     * 设置 AppsFlyer ID
     */
    @JvmStatic
    fun setAppsFlyerId(appsFlyerId: String?) {
        AnalyticsApiImpl.getApi().setAppsflyerId(appsFlyerId)
    }

    /**
     * 设置 Firebase App Instance ID
     */
    @JvmStatic
    fun setFirebaseAppInstanceId(firebaseAppInstanceId: String?) {
        AnalyticsApiImpl.getApi().setFirebaseId(firebaseAppInstanceId)
    }

    /**
     * Events that the SDK's own reporters build (#iap_, #ias_): recorded as track events.
     */
    internal fun trackInternal(eventName: String, properties: JSONObject) {
        AnalyticsApiImpl.getApi().trackEvent(eventName, false, properties)
    }
}
