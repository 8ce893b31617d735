/*
 * Concrete player that shows video in one PlayerView built with the application context, with no
 * on-screen controller and fixed-width resizing, bound to the pooled player in init. Callers place
 * the view with setPlayerViewContainer, which moves it between parents; the size-change callback
 * and the three module-setup hooks do nothing.
 */
package com.allarel.dawn.aigc.media.controller

import android.view.ViewGroup
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.exo.GAIExoplayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * 基于Exo的图像播放控件
 */
class SimpleGAIPlayer : BaseSimpleGAIPlayer() {

    /**
     * Lazy, but init touches it at once, so the view exists from construction on.
     */
    private val playerView: PlayerView by lazy { PlayerView(AppUtil.context) }

    private var lastPlayerViewContainer: ViewGroup? = null;

    companion object {

        private const val TAG = "SimpleGAIPlayer"

    }

    /**
     * The view is bound only when the pooled player's getCurrPlayer() is a GAIExoplayer; otherwise no
     * player is attached to it.
     */
    init {

        playerView.useController = false;
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
        (getPlayer()?.getCurrPlayer() as? GAIExoplayer)?.let {
            playerView.player = it.exoPlayer
        }
    }


    fun setPlayerViewContainer(container: ViewGroup) {
        Logger.i(TAG, "setPlayerViewContainer()")
        val parent = playerView.parent
        // Resets the mode on every call, even when the container is unchanged: after
        // setResizeMode(RESIZE_MODE_FIT), calling this again with the same container sets fixed
        // width back.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;

        // An unchanged parent returns early; any other parent is removed first because Android's
        // addView throws if the child already has a parent.
        if (parent == container) {
            return
        }

        if (parent != null)
            (parent as ViewGroup).removeView(playerView)
        container.addView(playerView)
    }

    fun setResizeMode(resizeMode: Int) {
        playerView.resizeMode = resizeMode
    }

    override fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sar_num: Int, sar_den: Int) {
    }

    override fun initTopModule(parent: ViewGroup) {
    }

    override fun initMiddleModule(parent: ViewGroup) {
    }

    override fun initBottomModule(parent: ViewGroup) {
    }


}
