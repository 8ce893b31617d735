/*
 * Implements the NativeRouter module, which lets JavaScript drive native navigation. push turns a
 * path and a parameter map into an https URI plus a Bundle, then starts the deep-link handler
 * activity with them. goBack presses back on the current activity, and registerPath adds a runtime
 * route to the deep-link handler taken from the Koin container.
 */
package com.allarel.dawn.aigc.rn.spec

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.norbetec.NativeRouterSpec
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.pika.DeepLinkHandlerActivity
import com.allarel.pika.start.deeplink.IDeepLinkHandler
import org.koin.core.context.GlobalContext

class RnRouterModuleNew(private val reactContext: ReactApplicationContext) :
    NativeRouterSpec(reactContext) {
    /**
     * Resolved from the global Koin container when the module is constructed. Koin must already be
     * started with an IDeepLinkHandler definition, or construction throws.
     */
    private val deepLinkHandler: IDeepLinkHandler = GlobalContext.get().get()
    val TAG = "RnRouterModuleNew"

    /**
     * 通用的 URI 处理方法，将 ReadableMap 转换为 URI Query Parameters
     * @param path 路由路径
     * @param params 参数 Map
     * @return Pair<Uri, Bundle> - URI 和 Bundle
     */
    private fun buildUriWithParams(path: String, params: ReadableMap?): Pair<Uri, Bundle> {
        // A missing leading slash is added, so "detail" and "/detail" build the same path.
        val finalPath = if (!path.startsWith("/")) "/$path" else path

        // 构建 URI，将参数添加到 Query Parameters
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("m.app.example")
            .path(finalPath)

        val bundle = Bundle()

        // Strings, numbers and booleans go into both the query string and the Bundle; other types
        // such as null, maps and arrays are skipped. For example, path "detail" with {id: 3, flag:
        // true} gives /detail?id=3&flag=true and a Bundle holding Int 3 and Boolean true.
        if (params != null) {
            val iterator = params.keySetIterator()
            while (iterator.hasNextKey()) {
                val key = iterator.nextKey()
                val valueType = params.getType(key)
                Logger.i("BaseActivity", "valueType: $valueType, key: $key")
                // A failure while reading one key is printed and skipped, so the remaining keys
                // are still added.
                runCatching {
                    when (valueType) {
                        ReadableType.String -> {
                            val stringValue = params.getString(key)
                            if (stringValue != null) {
                                bundle.putString(key, stringValue)
                                uriBuilder.appendQueryParameter(key, stringValue)
                            }
                        }

                        ReadableType.Number -> {
                            // Numbers are read with getInt, so they are stored and sent as Int
                            // values.
                            val intValue = params.getInt(key)
                            bundle.putInt(key, intValue)
                            uriBuilder.appendQueryParameter(key, intValue.toString())
                        }

                        ReadableType.Boolean -> {
                            val booleanValue = params.getBoolean(key)
                            bundle.putBoolean(key, booleanValue)
                            uriBuilder.appendQueryParameter(key, booleanValue.toString())
                        }

                        else -> {
                            // ignore
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }

        val finalUri = uriBuilder.build()

        return finalUri to bundle
    }

    override fun goBack(promise: Promise?) {
        // With no current activity the method rejects the promise and returns early.
        val activity = reactContext.currentActivity ?: run {
            promise?.reject("NO_ACTIVITY", "No current activity")
            return
        }
        Logger.d(TAG, "goBack: ac=${activity}")

        // onBackPressed runs on the UI queue thread, and the promise resolves only after it
        // returns.
        reactContext.runOnUiQueueThread {
            activity.onBackPressed()
            promise?.resolve(null)
        }
    }

    override fun push(path: String, params: ReadableMap?, promise: Promise?) {
        val result = buildUriWithParams(path, params)
        Logger.d(TAG, "push: path = $path, params = $params ,result=$result")
        val context: Context = AppUtil.getContext()
        Logger.d("BaseActivity", "startFromRn: result=$result")
        val intent = Intent(context, DeepLinkHandlerActivity::class.java)
        // The context from AppUtil is not known to be an activity; FLAG_ACTIVITY_NEW_TASK lets
        // startActivity launch from a non-activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = result.first
        // The Bundle is attached under "rn_params" only when at least one parameter was converted.
        if (result.second.size() > 0) {
            Logger.d("BaseActivity", "startFromRn: putExtra=${result.second}")
            intent.putExtra("rn_params", result.second)
        }
        context.startActivity(intent)
        // Resolves right after startActivity returns, without waiting for the target screen to
        // open.
        promise?.resolve(null)
    }

    override fun registerPath(path: String, promise: Promise?) {
        // Registration runs on the UI queue thread, and the promise resolves after
        // registerRuntimeRoute returns.
        reactContext.runOnUiQueueThread {
            Logger.d(TAG, "registerPath: path = $path")
            deepLinkHandler.registerRuntimeRoute(path, false)
            promise?.resolve(null)
        }
    }
}
