/*
 * Represents opening a chat as Loading, Success with the response, or Error with the failure.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.aiedit.http.ChatOpenResp
import com.allarel.dawn.aigc.base.http.bean.Resource

/**
 * 进入会话的事件 事件
 */
sealed class ChatOpenState {
    data object Loading : ChatOpenState()

    data class Success(val data: ChatOpenResp) : ChatOpenState() {
        /**
         * Printing gives only "Success", without the response contents.
         */
        override fun toString(): String = "Success"
    }

    data class Error(val error: Resource.Error) : ChatOpenState()
}
