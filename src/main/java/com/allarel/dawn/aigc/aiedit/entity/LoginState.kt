/*
 * Result of entering a chat: success with the message list and the open response, or a
 * Resource.Error.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.http.ChatOpenResp
import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class LoginState {

    /**
     * 拿到后续聊天记录的列表
     */
    data class Success(
        val data: List<UiMessage>,
        val dialogInfo: ChatOpenResp
    ) : LoginState()

    /**
     * 网络异常
     */
    data class Error(val error: Resource.Error) : LoginState()
}
