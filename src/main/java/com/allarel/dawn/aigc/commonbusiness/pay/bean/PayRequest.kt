/*
 * Carries one required skuID string, which is non-null and has no default.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class PayRequest(
        val skuID: String
)
