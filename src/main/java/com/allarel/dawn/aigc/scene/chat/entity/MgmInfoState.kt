package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmInfo

/**
 * 邀请码提交的状态
 */
sealed class MgmInfoState {

    /**
     * 请求亲密度的返回
     */
    data class IntimacySuccess(val data: IntiListResp, val mgmInfo: MgmInfo?) : MgmInfoState()

    /**
     * 亲密度请求失败
     */
    data class IntimacyFailed(val error: Resource.Error) : MgmInfoState()
}
