/*
 * A sealed outcome type: Success carries the resulting ToneInfo, and Error carries the
 * Resource.Error describing the failure.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo

sealed class TtsRenameState() {
    data class Success(val info: ToneInfo) : TtsRenameState()
    data class Error(val err: Resource.Error) : TtsRenameState()
}
