/*
 * Outcomes of loading member rights: Success with a possibly null MemberBean, Fail with an error,
 * or Empty.
 */
package com.allarel.dawn.aigc.rights

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean

sealed class RightsState() {
    data class Success(val data: MemberBean?) : RightsState()
    data class Fail(val error: Resource.Error) : RightsState()
    object Empty : RightsState()
}
