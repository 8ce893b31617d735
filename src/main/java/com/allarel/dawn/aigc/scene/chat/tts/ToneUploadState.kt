/*
 * Outcome emitted by ToneCloneVM.uploadAudio: a created tone with a non-empty name, or an error.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo

sealed class ToneUploadState {
    data class Success(val data: ToneInfo) : ToneUploadState()
    data class Error(val err: Resource.Error) : ToneUploadState()
}
