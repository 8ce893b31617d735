package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.MgmShortUrlResp

/**
 *邀请好友相关的
 */
sealed class MgmShareUrlState {

    /**
     * 成功 shortUrlResp为数据
     */
    data class Succeed(val shortUrlResp: MgmShortUrlResp) : MgmShareUrlState()

    /**
     * 失败 err为失败信息
     */
    data class Error(val err: Resource.Error) : MgmShareUrlState()
}
