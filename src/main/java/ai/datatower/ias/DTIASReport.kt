/*
 * Static entry points report a successful subscription, with both the original and the current
 * order ID, to the reporter held by SubscribeReportHolder, plus a UUID helper.
 */
package ai.datatower.ias

import ai.datatower.ad.utils.UUIDUtils

open class DTIASReport {
    companion object {
        /**
         * 生成唯一 ID
         */
        @JvmStatic
        fun generateUUID(): String {
            return UUIDUtils.generateUUID()
        }

        /**
         * 上报订阅成功事件
         */
        @JvmStatic
        @JvmOverloads
        fun reportSubscribeSuccess(
            originalOrderId: String,
            orderId: String,
            sku: String,
            price: Double,
            currency: String,
            properties: Map<String, Any>? = mutableMapOf()
        ) {
            // Arguments pass through unchanged. When Java omits properties, @JvmOverloads supplies
            // an empty map.
            SubscribeReportHolder.reporter.trackSubscribeSuccess(
                originalOrderId,
                orderId,
                sku,
                price,
                currency,
                properties
            )
        }
    }
}
