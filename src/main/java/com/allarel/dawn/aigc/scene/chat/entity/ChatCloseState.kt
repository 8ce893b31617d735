/*
 * Success carries a ChatOpenResp and a UiMessage list; Error is a singleton with no details.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp

sealed class ChatCloseState {
    data class Success(val data: ChatOpenResp, val frontMsg: List<UiMessage>) : ChatCloseState()
    data object Error : ChatCloseState()
}
