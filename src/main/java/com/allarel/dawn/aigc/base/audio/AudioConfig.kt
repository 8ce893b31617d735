/*
 * Holds recording limits and encoder settings with defaults; durations are in milliseconds.
 */
package com.allarel.dawn.aigc.base.audio

data class AudioConfig(
    val maxMs: Long = 20000L,
    val minMs: Long = 3000L,
    val channels: Int = 1,
    val bitRate: Int = 128000,
    val samplingRate: Int = 48000
)
