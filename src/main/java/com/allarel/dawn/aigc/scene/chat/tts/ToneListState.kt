/*
 * Tone list result: empty, failed with a Resource.Error, or loaded list of ToneInfo.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo

sealed class ToneListState {
    object Empty : ToneListState()
    data class Error(val err: Resource.Error) : ToneListState()
    data class Success(val data: List<ToneInfo>) : ToneListState()
}
