package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * Rewrite command result; success always carries cmd and digest, but the message may be null.
 */
sealed class ReWriteState {

    /**
     * msg 为修改后的msg数据
     * cmd 为执行的指令
     * digest 为执行指令后返回的消息摘要
     * msgType 为消息类型
     */
    data class Succeed(
        val cmd: String,
        val msg: UiMessage?,
        val digest: String,
        val msgType: Int
    ) : ReWriteState()

    /**
     * 请求错误
     */
    data class Error(val error: Resource.Error) : ReWriteState()
}
