/*
 * Yields an AllRoleResourceBean on Success or a Resource.Error; Success is a data class, so equal
 * data gives equal states.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean

sealed class MemberAllRoleState {
    data class Success(val data: AllRoleResourceBean) : MemberAllRoleState()
    class Error(val result: Resource.Error) : MemberAllRoleState()
}
