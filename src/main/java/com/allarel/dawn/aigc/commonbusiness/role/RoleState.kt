/*
 * Outcome of loading a role's goods: either the failed Resource.Error or the loaded NpcPayResp for
 * display.
 */
package com.allarel.dawn.aigc.commonbusiness.role

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.commonbusiness.pay.bean.NpcPayResp

sealed class RoleState {
    data class Error(val error: Resource.Error) : RoleState()
    data class Success(val data: NpcPayResp) : RoleState()
}
