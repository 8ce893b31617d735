/*
 * Builds the #iap_purchase_success event and sends it to DTAnalytics.trackInternal. Caller
 * attributes are copied into a JSONObject, then the four purchase fields are added. getInstance
 * lazily creates one process-wide reporter.
 */
package ai.datatower.iap.api

import ai.datatower.analytics.DTAnalytics
import android.annotation.SuppressLint
import org.json.JSONObject

class PurchaseReporter {

    fun trackPurchaseSuccess(
        order: String, sku: String,
        price: Double,
        currency: String,
        attributes: Map<String, Any>? = mutableMapOf()
    ) {
        // Copying leaves the caller's map unchanged; null attributes give an empty base.
        val properties = attributes?.toMutableMap() ?: mutableMapOf()
        val json = JSONObject(properties)

        // These keys are written after the caller's, so an attribute named #iap_sku is replaced.
        json.put("#iap_order", order)
        json.put("#iap_sku", sku)
        json.put("#iap_price", price)
        json.put("#iap_currency", currency)

        DTAnalytics.trackInternal("#iap_purchase_success", json)
    }

    companion object {
        const val TAG = "IAPReport"

        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: PurchaseReporter? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set. The
         * second check inside the lock stops two threads from each creating one.
         */
        fun getInstance(): PurchaseReporter = instance ?: synchronized(this) {
            instance ?: PurchaseReporter().also { instance = it }
        }
    }
}
