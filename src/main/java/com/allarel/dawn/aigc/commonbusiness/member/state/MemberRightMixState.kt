/*
 * Combines an AllRoleResourceBean with a mutable list of OrderBaseInfo in one Success; Error wraps
 * the Resource.Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import com.allarel.dawn.aigc.pay.OrderBaseInfo

sealed class MemberRightMixState {
    class Success(val data: AllRoleResourceBean,val goods:MutableList<OrderBaseInfo>) : MemberRightMixState()
    class Error(val result: Resource.Error) : MemberRightMixState()
}
