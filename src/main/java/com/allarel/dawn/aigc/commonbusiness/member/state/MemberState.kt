/*
 * Models a member data load as a sealed result: exactly one of Success or Error.
 */
package com.allarel.dawn.aigc.commonbusiness.member.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.member.bean.AllRoleResourceBean
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.MemberBean

sealed class MemberState {
    /**
     * Data class, so equality compares all three fields; any of them may be null.
     */
    data class Success(
        val memberBean: MemberBean?,
        val allRoleBean: AllRoleResourceBean?,//动态角色
        val goodsInfoList: List<GoodInfo>?
    ) :
        MemberState()

    class Error(val result: Resource.Error) : MemberState()
}
