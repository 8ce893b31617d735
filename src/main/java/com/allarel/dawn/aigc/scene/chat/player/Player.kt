package com.allarel.dawn.aigc.scene.chat.player

import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.java.KoinJavaComponent

/**
 * One audio item: the url to play and the id the views match it by (a message id, or the url).
 */
data class PlayItem(val url: String, val id: String = url)

/**
 * What the player is doing, and for which item.
 */
sealed class PlayerState(open val item: PlayItem?) {
    data class Loading(override val item: PlayItem? = null) : PlayerState(item)
    data class Playing(override val item: PlayItem? = null) : PlayerState(item)
    data class Paused(override val item: PlayItem? = null) : PlayerState(item)
    data class Error(override val item: PlayItem? = null) : PlayerState(item)
}

fun PlayerState.getId(): String? = item?.id

/**
 * A message is played from its tts url and matched by its message id.
 */
fun UiMessage.toPlayItem() = PlayItem(message.ttsUrl ?: "", message.messageId ?: "")

/**
 * Plays one item at a time through the ExoPlayer that Koin builds, and reports its state.
 */
class Player {
    private var exoPlayer: ExoPlayer? = null
    private var item: PlayItem? = null
    private val state = MutableStateFlow<PlayerState>(PlayerState.Paused())
    val playerState: StateFlow<PlayerState> get() = state

    private val listener = object : com.google.android.exoplayer2.Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) setState(PlayerState.Playing(item))
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == com.google.android.exoplayer2.Player.STATE_ENDED) setState(PlayerState.Paused(item))
        }

        override fun onPlayerError(error: PlaybackException) {
            setState(PlayerState.Error(item))
        }
    }

    private fun exo(): ExoPlayer = exoPlayer ?: KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java).also {
        it.addListener(listener)
        exoPlayer = it
    }

    fun setState(state: PlayerState) {
        this.state.value = state
    }

    fun play(item: PlayItem) {
        this.item = item
        setState(PlayerState.Loading(item))
        exo().apply {
            setMediaItem(MediaItem.fromUri(item.url))
            prepare()
            playWhenReady = true
        }
    }

    fun pause() {
        exoPlayer?.pause()
        setState(PlayerState.Paused(item))
    }

    fun stop() {
        exoPlayer?.stop()
        setState(PlayerState.Paused(item))
    }

    /**
     * Stops and forgets the current item, so no view shows it as playing.
     */
    fun resetPlay() {
        exoPlayer?.stop()
        item = null
        setState(PlayerState.Paused())
    }

    fun release() {
        exoPlayer?.removeListener(listener)
        exoPlayer?.release()
        exoPlayer = null
    }
}
