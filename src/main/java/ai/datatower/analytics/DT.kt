package ai.datatower.analytics

import ai.datatower.analytics.api.AnalyticsApiImpl
import ai.datatower.analytics.config.SdkConfig2
import android.content.Context

/**
 * DataTower SDK 入口
 */
object DT {

    /**
     * 初始化 SDK
     *
     * serverUrl is where the event batches go. The JVM setting app.baseUrl (the app's server
     * setting, which HttpEnv reads too) takes its place when set, so a run on this machine posts
     * to the local server and never to the address the app passes.
     *
     * @param appId 项目的 appId
     * @param serverUrl 服务器地址
     * @param channel 渠道，见 [DTChannel]
     * @param isDebug 是否是调试：打开 SDK 的日志
     */
    @JvmStatic
    fun initSDK(context: Context, appId: String, serverUrl: String, channel: String, isDebug: Boolean) {
        val config = SdkConfig2.instance
        config.mContext = context.applicationContext
        config.appId = appId
        val localUrl = System.getProperty("app.baseUrl")?.takeIf { it.isNotEmpty() }
        config.serverUrl = (localUrl ?: serverUrl).removeSuffix("/")
        config.channel = channel
        config.debugEnabled = isDebug
        AnalyticsApiImpl.initSdk(context, config)
    }
}
