/*
 * Translation outcome per UiMessage: Succeed carries translated text, Error a Resource.Error; both
 * expose msg as message.
 */
package com.allarel.dawn.aigc.aichat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class TranslateState(val message: UiMessage) {
    data class Succeed(
        val msg: UiMessage,
        val translateStr:String,
    ) : TranslateState(msg)
    data class Error(
        val msg: UiMessage,
        val error: Resource.Error,
    ) : TranslateState(msg)
}
