/*
 * Payment constants plus shared mutable flags for the payment in progress.
 */
package com.allarel.dawn.aigc.pay

object PayConstants {
    const val PAY_DEBUG = false
    const val PAY_TYPE_GOOGLE = 0
    // inapp: 单次消耗商品
    // subs:订阅商品
    const val PRODUCT_TYPE_INAPPS = "inapp"
    const val PRODUCT_TYPE_SUBS = "subs"

    /**
     * Zero signals success; each negative code marks one failure kind.
     */
    const val PAY_SUCCESS = 0
    const val PAY_ERROR_DEFAULT = -1
    const val PAY_ERROR_CREATE_ORDER = -9
    const val PAY_ERROR_NOTIFY_SERVER_FAIL = -10

    var curPayOrderSuccess=true

    var curConfirmOrderSuccess=false

    var PAY_DEBUG_ORDER=false

    var curPaySuccess=false

}
