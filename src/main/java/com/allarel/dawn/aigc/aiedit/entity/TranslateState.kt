/*
 * Models one message's translation outcome: either the translated text or a Resource.Error, each
 * carrying that UiMessage.
 */
package com.allarel.dawn.aigc.aiedit.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class TranslateState(val message: UiMessage) {
    data class Succeed(val msg: UiMessage, val translateStr: String) :
        TranslateState(message = msg)

    data class Error(val msg: UiMessage, val error: Resource.Error) :
        TranslateState(message = msg)
}
