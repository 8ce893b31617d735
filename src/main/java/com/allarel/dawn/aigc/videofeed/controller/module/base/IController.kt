/*
 * Declares playback control: play a URL, optionally without starting at once, then resume, pause
 * or stop. It also sets a manual-pause flag and the output surface.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.base

import android.view.Surface

import com.allarel.dawn.aigc.media.GAIPlayer

interface IController {

    val player: GAIPlayer?

    fun play(url: String, playWhenReady: Boolean = true)

    fun resume()

    fun pause()

    fun stop()

    fun setManuPause(isManuPause: Boolean)

    fun setVideoSurface(surface: Surface)
}
