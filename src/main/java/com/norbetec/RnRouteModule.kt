/*
 * completion and cancel share finishCurrent and differ only in result code (OK or CANCELED).
 * notifyFromPage posts the page's data to a LiveEventBus key and leaves the page open. Each
 * promise is either resolved with null or rejected.
 */
package com.norbetec

import android.app.Activity
import android.content.Intent
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableMap
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * NativeRoute: an RN page closes with a result (completion), without one (cancel), or tells the
 * native side something while it stays open (notifyFromPage).
 */
class RnRouteModule(private val reactContext: ReactApplicationContext) : NativeRouteSpec(reactContext) {

    override fun completion(data: ReadableMap?, promise: Promise) {
        finishCurrent(Activity.RESULT_OK, data, promise)
    }

    override fun cancel(data: ReadableMap?, promise: Promise) {
        finishCurrent(Activity.RESULT_CANCELED, data, promise)
    }

    override fun notifyFromPage(data: ReadableMap?, promise: Promise) {
        // Null data posts an empty map, so observers always receive a map.
        LiveEventBus.get<Any>(NOTIFY_FROM_PAGE_KEY).post(data?.toHashMap() ?: HashMap<String, Any?>())
        promise.resolve(null)
    }

    private fun finishCurrent(resultCode: Int, data: ReadableMap?, promise: Promise) {
        val activity = reactContext.currentActivity
        // With no current activity the promise is rejected at once and nothing is finished.
        if (activity == null) {
            promise.reject("NO_ACTIVITY", "no current activity")
            return
        }
        // setResult and finish run on the UI queue thread, and the promise resolves only after
        // finish has been called there.
        reactContext.runOnUiQueueThread {
            val result = Intent()
            // Without data the result Intent carries no extra.
            if (data != null) {
                result.putExtra(RESULT_DATA_KEY, data.toHashMap())
            }
            activity.setResult(resultCode, result)
            activity.finish()
            promise.resolve(null)
        }
    }

    companion object {
        /**
         * The extra key under which the page's data is stored as a HashMap.
         */
        const val RESULT_DATA_KEY = "rn_result_data"
        const val NOTIFY_FROM_PAGE_KEY = "rn_notify_from_page"
    }
}
