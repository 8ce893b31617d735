/*
 * Plays a tone preview, reusing a preview URL already stored on the config or requesting one over
 * http and storing it for later calls.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.TtsPreviewReq
import com.allarel.dawn.aigc.scene.chat.player.PlayItem
import com.allarel.dawn.aigc.scene.chat.player.PlayerState

internal suspend fun TtsCloneSetVM.previewTone(config: CloneConfig) {
    Logger.d("TtsCloneSetVM", "reqTtsPlay: tone=$config")
    val url = config.previewUrl
    if (!url.isNullOrEmpty()) {
        doPlay(PlayItem(url))
        return
    }

    val result = safeApiCall {
        val req = TtsPreviewReq(
            config.groupId, 4, config.emotion
        )
        http.reqTonePreview(req)
    }
    // On failure it shows the error text and sets the player to Paused with no item.
    if (result is Resource.Error) {
        showToast(result.toString())
        player.setState(PlayerState.Paused(null))
        return
    }
    // Any result that is not an Error is cast to a success carrying a nullable String, and a null
    // URL returns without playing.
    result as Resource.Success<String?>
    val resultUrl = result.data ?: return
    // Storing the URL lets the next preview of this config skip the request.
    config.previewUrl = resultUrl
    doPlay(PlayItem(resultUrl))
}
