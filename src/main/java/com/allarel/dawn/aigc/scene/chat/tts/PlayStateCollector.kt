/*
 * Forwards each PlayerState a flow emits to the view's onPlayStateChange, so a flow can be
 * collected straight into the view.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import kotlinx.coroutines.flow.FlowCollector

class PlayStateCollector(private val view: TtsEasePlayView) : FlowCollector<PlayerState> {

    override suspend fun emit(value: PlayerState) {
        collectState(value)
    }

    suspend fun collectState(value: PlayerState) {
        view.onPlayStateChange(value)
    }
}
