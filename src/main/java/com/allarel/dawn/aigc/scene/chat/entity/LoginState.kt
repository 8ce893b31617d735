/*
 * Login result: success carries a UiMessage list plus ChatOpenResp dialog info, while failure
 * wraps a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp

sealed class LoginState {
    data class Success(val data: List<UiMessage>, val dialogInfo: ChatOpenResp) : LoginState()
    data class Error(val error: Resource.Error) : LoginState()
}
