/*
 * Outcome of loading clone configs: Success holds the config list, Error holds the failed
 * Resource.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig

sealed class CloneConfigState {
    data class Success(val data:List<CloneConfig>):CloneConfigState()
    data class Error(val err:Resource.Error):CloneConfigState()
}
