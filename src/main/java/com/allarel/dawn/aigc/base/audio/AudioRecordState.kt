/*
 * Recorder states: invalid, recording, stopped with an optional file and a max-duration flag, or
 * an error flagged too short or holding an exception.
 */
package com.allarel.dawn.aigc.base.audio

import java.io.File

sealed class AudioRecordState {
    object Invalid : AudioRecordState()
    object Recording : AudioRecordState()
    data class Stop(
        val path: File? = null,
        val maxDuration: Boolean = false
    ) : AudioRecordState()

    data class Error(
        val tooShort: Boolean = false,
        val e: java.lang.Exception? = null
    ) : AudioRecordState()
}
