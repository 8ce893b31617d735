/*
 * Reports one outcome per UiMessage: resulting text on success, or a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.entity

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class AsrState {
    data class Succeed(val msg: UiMessage, val txt: String) : AsrState()
    data class Error(val msg: UiMessage, val error: Resource.Error) : AsrState()
}
