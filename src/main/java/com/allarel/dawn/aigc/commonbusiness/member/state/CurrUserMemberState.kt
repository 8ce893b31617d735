/*
 * Represents the result of fetching a MemberBean: Success holds it, and Error keeps the
 * Resource.Error describing the failure.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean

sealed class CurrUserMemberState  {
    data class Success(val memberBean: MemberBean) : CurrUserMemberState()
    class Error(val result: Resource.Error) : CurrUserMemberState()
}
