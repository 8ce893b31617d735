/*
 * Sealed result of translating one message; both cases expose the source message through the
 * shared message property.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class TranslateState(val message: UiMessage) {
    data class Error(val msg: UiMessage, val error: Resource.Error) : TranslateState(msg)
    data class Succeed(val msg: UiMessage, val translateStr: String) : TranslateState(msg)
}
