/*
 * Gives access to the AudioPlayerEngine used for audio playback.
 */
package com.allarel.dawn.aigc.serviceapi.media

interface IPlayerService {
    fun getAudioMediaEngine(): AudioPlayerEngine
}
