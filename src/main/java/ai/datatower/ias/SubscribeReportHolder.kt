/*
 * Builds the #ias_subscribe_success event from a copy of the caller's attributes plus five
 * subscription fields, and sends it through DTAnalytics.trackInternal. One reporter is created
 * with the companion and shared as a static field.
 */
package ai.datatower.ias

import ai.datatower.analytics.DTAnalytics
import org.json.JSONObject

class SubscribeReportHolder {

    class SubscribeReporter {
        fun trackSubscribeSuccess(
            originalOrderId: String,
            orderId: String,
            sku: String,
            price: Double,
            currency: String,
            attributes: Map<String, Any>? = mutableMapOf()
        ) {
            // The copy leaves the caller's map untouched; null becomes an empty map.
            val properties = attributes?.toMutableMap() ?: mutableMapOf()
            val json = JSONObject(properties)

            // These keys are written last, so they replace caller attributes of the same name.
            json.put("#ias_original_order", originalOrderId)
            json.put("#ias_order", orderId)
            json.put("#ias_sku", sku)
            json.put("#ias_price", price)
            json.put("#ias_currency", currency)

            DTAnalytics.trackInternal("#ias_subscribe_success", json)
        }
    }

    companion object {
        /**
         * Java reads this as a plain static field, SubscribeReportHolder.reporter.
         */
        @JvmField
        val reporter = SubscribeReporter()
    }
}
