package ai.datatower.analytics

import ai.datatower.analytics.api.AnalyticsApiImpl
import org.json.JSONObject

/**
 * DataTower 分析 SDK 工具类
 */
class DTAnalyticsUtils {

    companion object {

        /**
         * 开始计时，配合 [trackTimerPause]/[trackTimerResume]/[trackTimerEnd] 使用
         *
         * @param eventName 事件名称
         * @see trackTimerEnd
         * @see trackTimerPause
         * @see trackTimerResume
         */
        @JvmStatic
        fun trackTimerStart(eventName: String) {
            AnalyticsApiImpl.getApi().startTimer(eventName)
        }

        /**
         * 暂停计时，需要搭配 [trackTimerResume] 使用
         *
         * 取消暂停调用 [trackTimerResume]
         *
         * @param eventName 事件名称
         * @see trackTimerStart
         * @see trackTimerResume
         * */
        @JvmStatic
        fun trackTimerPause(eventName: String) {
            AnalyticsApiImpl.getApi().pauseTimer(eventName)
        }

        /**
         * 恢复计时
         *
         * @param eventName 事件名称
         * @see trackTimerStart
         * @see trackTimerPause
         */
        @JvmStatic
        fun trackTimerResume(eventName: String) {
            AnalyticsApiImpl.getApi().resumeTimer(eventName)
        }

        /**
         * 结束计时，生成事件
         *
         * @param eventName 事件名称
         * @param properties 属性，默认为空对象
         * @see trackTimerStart
         * @see trackTimerPause
         * @see trackTimerResume
         */
        @JvmStatic
        @JvmOverloads
        fun trackTimerEnd(eventName: String, properties: JSONObject = JSONObject()) {
            // @JvmOverloads also generates a one-argument form for Java callers, which passes a
            // new empty JSONObject.
            AnalyticsApiImpl.getApi().trackWithProperties(eventName, properties)
        }

        /**
         * 结束计时，生成事件
         *
         * @param eventName 事件名称
         * @param properties 属性
         * @see trackTimerEnd
         */
        @JvmStatic
        fun trackTimerEnd(eventName: String, properties: Map<String, Any>) {
            // The map is copied into a JSONObject so this overload reaches the same trackWithProperties call
            // as the JSONObject form. Each entry becomes a top-level property.
            AnalyticsApiImpl.getApi().trackWithProperties(eventName, JSONObject(properties.toMutableMap()))
        }
    }
}
