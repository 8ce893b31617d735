/*
 * Callbacks for player states: ready, loading, ended and error.
 */
package com.allarel.dawn.aigc.serviceapi.media

interface OnMediaPlayListener {
    fun onPlayerReady()

    fun onPlayerEnd()

    fun onPlayerLoading()

    fun onPlayerError()
}
