/*
 * Gives Java and Kotlin callers static calls that turn a completed in-app purchase into an
 * analytics event through the shared PurchaseReporter instance, plus a UUID helper.
 */
package ai.datatower.iap

import ai.datatower.ad.utils.UUIDUtils
import ai.datatower.iap.api.PurchaseReporter

open class DTIAPReport {
    companion object {
        /**
         * 生成唯一 ID
         */
        @JvmStatic
        fun generateUUID(): String {
            return UUIDUtils.generateUUID()
        }

        /**
         * 上报购买成功事件
         */
        @JvmStatic
        @JvmOverloads
        fun reportPurchaseSuccess(
            order: String,
            sku: String,
            price: Double,
            currency: String,
            properties: Map<String, Any>? = mutableMapOf()
        ) {
            // Arguments pass through unchanged. When Java omits properties, @JvmOverloads supplies
            // an empty map.
            PurchaseReporter.getInstance().trackPurchaseSuccess(
                order,
                sku,
                price,
                currency,
                properties
            )
        }
    }
}
