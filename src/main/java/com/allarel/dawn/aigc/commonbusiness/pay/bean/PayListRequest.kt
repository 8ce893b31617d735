/*
 * Holds paging parameters; a default instance asks for page 0 with size 20.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class PayListRequest(
        val page: Int = 0,
        val size: Int = 20
)
