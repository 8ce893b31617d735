/*
 * Gives an AllRoleResourceBean on Success or a Resource.Error; unlike MemberAllRoleState.Success,
 * this Success is not a data class.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean

sealed class MemberRightState {
    class Success(val data: AllRoleResourceBean) : MemberRightState()
    class Error(val result: Resource.Error) : MemberRightState()
}
