/*
 * Holds the same paging defaults as PayListRequest (page 0, size 20), plus orderType, a string
 * that defaults to "1".
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class PaySubscribeRequest(
        val page: Int = 0,
        val size: Int = 20,
        val orderType: String = "1"
)
