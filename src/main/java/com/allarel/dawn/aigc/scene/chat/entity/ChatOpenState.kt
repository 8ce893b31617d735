/*
 * Three states: Loading, Success holding a ChatOpenResp, or Error holding a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp

sealed class ChatOpenState {
    data object Loading : ChatOpenState()

    data class Success(val data: ChatOpenResp) : ChatOpenState() {
        /**
         * toString prints just the case name, keeping the ChatOpenResp out of string output.
         */
        override fun toString() = "Success"
    }

    data class Error(val error: Resource.Error) : ChatOpenState()

}
