/*
 * Carries the audio to transcribe, with source set to 1 unless given.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class AsrReq (
    val audio_input: AudioInput,
    val source: Int = 1
        )
