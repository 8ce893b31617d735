/*
 * Outcome of a clone-info request: Success pairs the config list with its ToneCloneInfo, Error
 * wraps the failed Resource.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.ToneCloneInfo

sealed class CloneInfoState {
    data class Success(val config:List<CloneConfig>,val value:ToneCloneInfo):CloneInfoState()
    data class Error(val err:Resource.Error):CloneInfoState()
}
