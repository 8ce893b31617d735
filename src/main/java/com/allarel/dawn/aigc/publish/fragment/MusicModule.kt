/*
 * Drives the music row and one looping MediaPlayer. Construction wires the play button and
 * requests page 1 of the music list. The owner passes the loaded page to onDefaultMusicLoad and
 * must call destory when done. player, prepared and playWhenReady together track the async
 * prepare, so a pause that arrives before preparation completes stops playback from starting.
 */
package com.allarel.dawn.aigc.publish.fragment

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.SelectMusicBean
import com.allarel.dawn.aigc.publish.bean.MusicRecordData
import com.allarel.dawn.aigc.publish.viewmodel.PublishViewModel

/**
 * The music row of a publish screen: asks for the music list when created, takes its first track
 * as the default, shows its name and plays or pauses it on the play button.
 */
class MusicModule(
    private val fragment: PublishEditFragment<*>,
    private val vm: PublishViewModel,
    view: View,
    private val onSelected: (SelectMusicBean) -> Unit
) {
    /**
     * Null until a track is chosen. pauseOrPlay plays nothing while it is null or has no playUri.
     */
    var musicBean: SelectMusicBean? = null
    private val musicName: TextView? = view.findViewById(R.id.musicName)
    private val playMusic: ImageView? = view.findViewById(R.id.playMusic)
    private var player: MediaPlayer? = null
    /**
     * True only once the current player has finished preparing. Start is refused before that.
     */
    private var prepared = false
    /**
     * Holds the latest play or pause wish, so onPrepared starts only if play is still wanted.
     */
    private var playWhenReady = false

    init {
        // The button toggles: a playing player pauses, and otherwise play is requested.
        playMusic?.doubleClick { pauseOrPlay(player?.isPlaying == true) }
        vm.getMusicList(1)
    }

    fun onDefaultMusicLoad(data: MusicRecordData) {
        // An existing choice is kept when another page loads. An empty page picks nothing.
        if (musicBean != null || data.records.isEmpty()) return
        select(data.records[0])
    }

    private fun select(bean: SelectMusicBean) {
        musicBean = bean
        musicName?.text = bean.musicName
        onSelected(bean)
    }

    /** pause true stops the music; false plays the selected track from where it stood. */
    fun pauseOrPlay(pause: Boolean) {
        if (pause) {
            playWhenReady = false
            if (player?.isPlaying == true) player?.pause()
            playMusic?.setImageResource(R.drawable.ic_publish_play)
            return
        }
        val uri = musicBean?.playUri
        // Nothing plays without a URI or once the fragment is no longer added.
        if (uri.isNullOrEmpty() || !fragment.isAdded) return
        playWhenReady = true
        val p = player
        // The first play only builds and prepares a player and returns. Playback starts in
        // onPrepared.
        if (p == null) {
            MediaPlayer().also {
                player = it
                prepared = false
                it.setOnPreparedListener { mp ->
                    if (player !== mp) return@setOnPreparedListener
                    prepared = true
                    if (playWhenReady) {
                        mp.start()
                        playMusic?.setImageResource(R.drawable.ic_publish_pause)
                    }
                }
                // On error the player is dropped, so the next play builds a fresh one. Returning
                // true marks the error as handled.
                it.setOnErrorListener { mp, _, _ ->
                    if (player === mp) {
                        player = null
                        prepared = false
                        playMusic?.setImageResource(R.drawable.ic_publish_play)
                    }
                    mp.release()
                    true
                }
                try {
                    it.setDataSource(uri)
                    it.isLooping = true
                    it.prepareAsync()
                } catch (e: Exception) {
                    player = null
                    it.release()
                }
            }
            return
        }
        // A play tap during preparation only sets playWhenReady, and onPrepared will start the
        // track.
        if (!prepared) return
        p.start()
        playMusic?.setImageResource(R.drawable.ic_publish_pause)
    }

    /**
     * After release, a later play builds a new player, and prepared is reset then.
     */
    fun destory() {
        player?.release()
        player = null
    }
}
