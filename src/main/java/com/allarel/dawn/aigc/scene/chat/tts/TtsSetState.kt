/*
 * A two-way outcome: a stateless Success singleton, or an Error carrying the Resource.Error.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class TtsSetState {
    object Success : TtsSetState()
    data class Error(val err: Resource.Error) : TtsSetState()
}
