/*
 * Outcome of fetching the TTS config; Success may carry null, so readers must null-check data.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.TtsConfigResp

sealed class ConfigGetState {
    data class Success(val data: TtsConfigResp?) : ConfigGetState()

    data class Error(val err: Resource.Error) : ConfigGetState()
}
