/*
 * Passes each recorder state emitted by the flow it collects straight to the panel's
 * onRecordState, running inside the collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import com.allarel.dawn.aigc.base.audio.AudioRecordState

import kotlinx.coroutines.flow.FlowCollector

/**
 * 录音状态流的 collector，把状态转发给面板。
 */
class RecordStateCollector(
    private val panel: VoicePanel,
) : FlowCollector<AudioRecordState> {
    override suspend fun emit(value: AudioRecordState) {
        panel.onRecordState(value)
    }
}
