package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.MsgBackRes

/**
 *  撤回消息的返回状态
 */
sealed class MsgBackState {

    /**
     * 成功 msg为消息，ret为返回数据
     */
    data class Succeed(val msg: UiMessage, val ret: MsgBackRes?) : MsgBackState()

    /**
     * 失败 error为失败信息
     */
    data class Error(val error: Resource.Error) : MsgBackState()
}
