package com.allarel.dawn.aigc.base.audio

import android.media.MediaRecorder
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File

/**
 * Records the microphone to an AAC (m4a) file with MediaRecorder. The outcome is published on
 * recordState: Recording, then Stop with the file (maxDuration when config.maxMs cut it off), or
 * Error (tooShort below config.minMs, whose file is deleted, or the exception that failed it).
 */
class AudioRecorder(private val config: AudioConfig = AudioConfig()) {

    private val _recordState = MutableStateFlow<AudioRecordState>(AudioRecordState.Invalid)
    val recordState: StateFlow<AudioRecordState> = _recordState

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    fun start(path: File) {
        release()
        try {
            path.parentFile?.mkdirs()
            if (path.exists()) path.delete()
            @Suppress("DEPRECATION")
            val mediaRecorder = MediaRecorder().apply {
                recorder = this
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioChannels(config.channels)
                setAudioEncodingBitRate(config.bitRate)
                setAudioSamplingRate(config.samplingRate)
                setMaxDuration(config.maxMs.toInt())
                setOutputFile(path.absolutePath)
                setOnInfoListener { _, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        finish(maxDuration = true)
                    }
                }
                prepare()
                start()
            }
            recorder = mediaRecorder
            file = path
            startTime = SystemClock.elapsedRealtime()
            _recordState.value = AudioRecordState.Recording
        } catch (e: Exception) {
            release()
            _recordState.value = AudioRecordState.Error(e = e)
        }
    }

    /** Ends the recording in progress; does nothing when none is. */
    fun stop() {
        finish(maxDuration = false)
    }

    private fun finish(maxDuration: Boolean) {
        val mediaRecorder = recorder ?: return
        val output = file
        val duration = SystemClock.elapsedRealtime() - startTime
        val error = try {
            mediaRecorder.stop()
            null
        } catch (e: Exception) {
            e
        }
        release()
        _recordState.value = when {
            error != null -> AudioRecordState.Error(e = error)
            !maxDuration && duration < config.minMs -> {
                output?.delete()
                AudioRecordState.Error(tooShort = true)
            }
            else -> AudioRecordState.Stop(output, maxDuration)
        }
    }

    private fun release() {
        recorder?.let {
            it.setOnInfoListener(null)
            it.reset()
            it.release()
        }
        recorder = null
    }

    /** Drops a recording in progress without reporting it. */
    fun destroy() {
        release()
        file = null
    }
}
