/*
 * Chooses the server base URL once, on the first read of baseUrl. A non-empty app.baseUrl system
 * property takes priority. Otherwise a type number stored in MMKV is used; it defaults to the dev
 * type for alpha version names and to the online type for all others. That number sets hostType,
 * which maps to one URL constant. isOnlineType and isTestEnv read hostType, so before baseUrl is
 * first read they see its default, IN2X.
 */
package com.allarel.dawn.aigc.base.http

import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utils.MMkvUtils

object HttpEnv {
    const val IN2X_URL = "https://www.app-main.example"
    const val DOMESTIC_BASE_URL = "https://www.app-domestic.example"
    const val JPAPI_BASE_URL = "https://pre.app-main.example"
    const val JPDEV_BASE_URL = "https://dev.app-main.example"
    const val LOCAL_DEBUG_BASE_URL = "http://203.0.113.10:8082"
    private const val HTTP_TYPE_KEY = "http_type_key"
    private const val ONLINE_TYPE = 0
    private const val GRAY_TYPE = 1
    private const val DEV_TYPE = 2

    var hostType: HttpHostType = HttpHostType.IN2X

    val isOnlineType: Boolean
        get() = hostType == HttpHostType.IN2X

    val isTestEnv: Boolean
        get() = hostType == HttpHostType.JPDEV_ALI

    val baseUrl by lazy {
        // The JVM setting app.baseUrl (e.g. "http://127.0.0.1:PORT/") points the app at the server
        // on this machine; paths are appended with their own leading '/', so one trailing '/' goes.
        System.getProperty("app.baseUrl")?.takeIf { it.isNotEmpty() }?.let { return@lazy it.removeSuffix("/") }
        val isAlpha = AppUtils.getAppVersionName().contains("alpha")
        // A version name of "1.2-alpha" with nothing stored gives DEV_TYPE, which maps to
        // JPDEV_ALI and JPDEV_BASE_URL.
        val type = MMkvUtils.mmKv.getInt(HTTP_TYPE_KEY, if (isAlpha) DEV_TYPE else ONLINE_TYPE)

        // An unknown stored number, such as 5, leaves hostType unchanged.
        hostType = when (type) {
            ONLINE_TYPE -> HttpHostType.IN2X
            GRAY_TYPE -> HttpHostType.JPAPI_ALI
            DEV_TYPE -> HttpHostType.JPDEV_ALI

            else -> hostType
        }
        // LOCAL_DEBUG_HTTP_ENV and DOMESTIC_ALI are chosen only if hostType was set to them before
        // this first read and the stored number is not one of the three known types.
        when (hostType) {
            HttpHostType.LOCAL_DEBUG_HTTP_ENV -> {
                LOCAL_DEBUG_BASE_URL
            }

            HttpHostType.DOMESTIC_ALI -> {
                DOMESTIC_BASE_URL
            }

            HttpHostType.JPAPI_ALI -> {
                JPAPI_BASE_URL
            }

            HttpHostType.JPDEV_ALI -> {
                JPDEV_BASE_URL
            }

            HttpHostType.IN2X -> {
                IN2X_URL
            }
        }
    }
}
