/*
 * Wraps a list of OrderBaseInfo in content; callers must handle content being null.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

import com.allarel.dawn.aigc.pay.OrderBaseInfo

data class PayListBody(
        val content: List<OrderBaseInfo>?
)
