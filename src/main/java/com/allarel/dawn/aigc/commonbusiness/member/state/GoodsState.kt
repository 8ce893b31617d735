/*
 * Reports a loaded OrderBaseInfo as Success, or a failed load as Error with its Resource.Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.pay.OrderBaseInfo

sealed class GoodsState  {
    class Success(val data: OrderBaseInfo) : GoodsState()
    class Error(val result: Resource.Error) : GoodsState()
}
