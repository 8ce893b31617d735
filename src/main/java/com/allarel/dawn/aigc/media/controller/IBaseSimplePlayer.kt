/*
 * Declares the playback commands a simple player exposes: the underlying GAIPlayer, play with
 * optional autostart, pause, resume, stop and release.
 */
package com.allarel.dawn.aigc.media.controller

import com.allarel.dawn.aigc.media.GAIPlayer

interface IBaseSimplePlayer {

    fun getPlayer(): GAIPlayer?;

    fun play(url: String, playWhenReady: Boolean = true): Unit

    fun play(url: String): Unit

    fun pause(): Unit

    fun resume(): Unit

    fun stop(): Unit

    fun release(): Unit

}
