/*
 * Sealed outcome type: Success carries a ChatOpenResp with a UiMessage list, while Error carries
 * nothing.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.http.ChatOpenResp

sealed class ChatCloseState {
    data class Success(val data: ChatOpenResp, val frontMsg: List<UiMessage>) : ChatCloseState()

    data object Error : ChatCloseState()
}
