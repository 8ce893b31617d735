/*
 * Requests audio focus when its page is selected and gives it back when the page is unselected.
 * The same listener instance is used for both calls, so the abandon matches the earlier request.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.audiofocus

import android.content.Context
import android.media.AudioManager
import android.view.ViewGroup
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

/**
 * Holds the audio focus while its page is selected; losing it to another app pauses the player.
 */
class AudioFocusModule : BasePlayerModule<FeedMediaModel>(), IAudioFocus {

    /**
     * Stays null until onCreate, and also if the service is not an AudioManager; every use is
     * null-safe.
     */
    private var audioManager: AudioManager? = null

    /**
     * Only a full or a transient loss pauses playback; a loss that allows ducking and any regain
     * are ignored, and nothing here resumes play.
     */
    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            getPlayer()?.pause()
        }
    }

    override fun getKey(): Class<IAudioFocus> = IAudioFocus::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }

    @Suppress("DEPRECATION")
    override fun onPageSelected(position: Int) {
        // Uses the deprecated stream-based call, asking for lasting focus on the music stream.
        audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    @Suppress("DEPRECATION")
    override fun onPageUnSelected() {
        audioManager?.abandonAudioFocus(focusListener)
    }
}
