/*
 * Two overlapping buttons for landscape playback, with one visible at a time. A click acts on the
 * player and flips the buttons at once. onPrepared syncs them with the player's actual state, and
 * message 1007 shows or hides the whole bar.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.landscape.pauseresume

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.LandscapePauseresumeControllerModuleBinding

/**
 * Landscape play/pause buttons: pause shows while playing, play while paused.
 */
class LandscapePauseResumeControllerModule : BasePlayerModule<FeedMediaModel>() {

    private lateinit var binding: LandscapePauseresumeControllerModuleBinding

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = LandscapePauseresumeControllerModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        // The buttons flip right after the call, without waiting for the player to report its new
        // state.
        binding.imgPause.setOnClickListener {
            getPlayer()?.pause()
            showPlaying(false)
        }
        binding.imgPlay.setOnClickListener {
            getPlayer()?.resume()
            showPlaying(true)
        }
    }

    /**
     * Keeps exactly one of the two visible: true shows pause and false shows play.
     */
    private fun showPlaying(isPlaying: Boolean) {
        binding.imgPause.visibility = if (isPlaying) View.VISIBLE else View.GONE
        binding.imgPlay.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    /**
     * Keyed by its own class, since it exposes no interface for other modules.
     */
    override fun getKey(): Class<*> = LandscapePauseResumeControllerModule::class.java

    override fun onPrepared(mp: IMediaPlayer?) {
        // A missing player counts as not playing, so the play button is shown.
        showPlaying(getPlayer()?.isPlaying() == true)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // 1007: show or hide the landscape controllers, obj carries the visibility flag
        if (message.what == 1007) {
            // obj must be a Boolean here, or the cast throws.
            binding.root.visibility = if (message.obj as Boolean) View.VISIBLE else View.GONE
        }
    }
}
