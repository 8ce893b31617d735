/*
 * Result of a delete request: the returned CloneConfig on success, or the Resource.Error on
 * failure.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig

sealed class TtsEmotionDeleteState {
    data class Success(val info: CloneConfig) : TtsEmotionDeleteState()
    data class Error(val err: Resource.Error) : TtsEmotionDeleteState()
}
