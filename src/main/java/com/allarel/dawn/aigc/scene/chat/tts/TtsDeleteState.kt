/*
 * Result of deleting a tone: Success carries the deleted ToneInfo, Error the failed Resource.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo

sealed class TtsDeleteState {
    data class Success(val info: ToneInfo) : TtsDeleteState()

    data class Error(val err: Resource.Error) : TtsDeleteState()
}
