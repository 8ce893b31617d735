/*
 * Controls video playback for one paged item. onCreate inflates the layout, and onBind stores the
 * URL and position. onPageSelected loads and starts the player, and unPageSelected stops it. The
 * player is assigned from outside into simplePlayer, and onPlayerRecycle hands it back to
 * GAIPlayerPool. The cover image in itemBinding is shown on attach, deselect and error, and hidden
 * once the first frame renders. onCreate must run before any method that touches binding.
 */
package com.allarel.dawn.aigc.scene.square.module.microvideo

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MemoryUtils
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.pool.GAIPlayerPool
import com.allarel.dawn.aigc.scene.square.databinding.MicroVideoModuleBinding
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class MicroVideoModule : BaseModule(),IMicroVideo,IMediaPlayer.OnPreparedListener,IMediaPlayer.OnCompletionListener,IMediaPlayer.OnErrorListener,IMediaPlayer.OnRenderedFirstFrameListener {

    companion object {
        private const val TAG = "MicroVideoModule"
    }

    /**
     * This value is computed on first access and is false when AppUtil.context is null. When it is
     * true, onPageSelected skips onPrepare and onDestory releases the player.
     */
    private val isMoreThan8G:Boolean by lazy {
        AppUtil.context?.let { MemoryUtils.isMoreThan8G(it) }?:false
    }

    private lateinit var binding: MicroVideoModuleBinding

    var itemBinding: SqRecommendItemBinding?= null

    var playUrl: String? = null
    /**
     * Every call on the player is null-safe, so playback methods do nothing while this is null.
     */
    var simplePlayer:GAIPlayer? = null
    private val isEnable = true
    private var lastTime:Long = System.currentTimeMillis()
    var position:Int = -1
    override fun getKey(): Class<IMicroVideo> {
        return IMicroVideo::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = MicroVideoModuleBinding.inflate(LayoutInflater.from(context), parent, true)
    }

    override fun onResume() {
        super.onResume()
        // The player resumes only when a non-empty URL has been bound.
        if (playUrl?.isNotEmpty() == true && isEnable) {
            simplePlayer?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (playUrl?.isNotEmpty() == true && isEnable) {
            simplePlayer?.pause()
        }
    }

    /**
     * This only stores the values; the URL reaches the player when onPrepare runs.
     */
    fun onBind(url:String?, position:Int) {
        Logger.d(TAG,"onBind()   position = $position")
        this.position = position
        this.playUrl = url
    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
    }

    fun onPrepare(position:Int){
        Logger.d(TAG,"onPrepare() load playdata")
        // The previous playback is stopped before the new source is set, and a null URL is parsed
        // as an empty string. This module registers for four callbacks, which unPageSelected
        // clears again.
        simplePlayer?.stop()
        simplePlayer?.setDataSource(null,Uri.parse(playUrl?:""))
        simplePlayer?.prepareAsync(false)
        simplePlayer?.setOnPreparedListener(this)
        simplePlayer?.setOnRenderedFirstFrameListener(this)
        simplePlayer?.setOnCompletionListener(this)
        simplePlayer?.setOnErrorListener(this)
    }


    /**
     * 开始播放
     */
    private fun onPlay() {
        Logger.d(TAG,"onPlay()  position = $position")
        //设置循环播放
        simplePlayer?.setLooping(PublishConfigManager.playCount == 0)
        simplePlayer?.start()

        // Zoom mode fills the view by cropping, and the built-in controls are hidden.
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.playerView.useController = false
        binding.playerView.player = simplePlayer?.exoPlayer

    }

    /**
     * 当前page选中回调
     */
    fun onPageSelected(position: Int) {
        Logger.d(TAG,"onPageSelected() position = $position   isMoreThan8G = $isMoreThan8G")

        // Nothing plays when the URL is null or empty.
        if (playUrl.isNullOrEmpty() || !isEnable) {
            return
        }

        Logger.d(TAG,"onPageSelected() position = $position    url = $playUrl")

        // When isMoreThan8G is false, onPrepare runs and then onPlay. When it is true, only onPlay
        // runs, so the player starts with whatever source it already holds.
        if (!isMoreThan8G) {
            onPrepare(position)
        }
        onPlay()
    }

    fun unPageSelected() {
        Logger.d(TAG,"unPageSelected()  postion = $position")
        //显示视频封面
        itemBinding?.coverView?.visibility = View.VISIBLE
        // The view is detached before the player stops, and the listeners are cleared so that
        // later events from this player no longer reach this module.
        binding.playerView.player = null
        simplePlayer?.stop()
        simplePlayer?.setOnPreparedListener(null)
        simplePlayer?.setOnRenderedFirstFrameListener(null)
        simplePlayer?.setOnCompletionListener(null)
        simplePlayer?.setOnErrorListener(null)
    }

    fun onDestory() {
        // Stop and release run only when isMoreThan8G is true. Any exception is logged and not
        // rethrown.
        try {
            if (isMoreThan8G){
                simplePlayer?.stop()
                simplePlayer?.release()
            }
        } catch (e: Exception) {
            Logger.d(TAG,e)
        }
    }

    fun onPlayerRecycle(postion: Int) {
        Logger.d(TAG,"onPlayerRecycle()  postion = $postion")
        binding.playerView.player = null
        simplePlayer?.stop()
        simplePlayer?.let {
            GAIPlayerPool.instance.recyclePlayer(it)
        }
        // The reference is dropped after the player is pooled, so later calls become no-ops until
        // a new player is assigned.
        simplePlayer = null
    }

    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        //显示视频封面
        itemBinding?.coverView?.visibility = View.VISIBLE
    }

    /**
     * 播放资源准备完成
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        Logger.d(TAG,"onPrepared()")
    }

    /**
     * 结束播放
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        Logger.d(TAG,"onCompletion()")
    }

    /**
     * 视频播放错误回调
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        // On a playback failure the cover is shown again, and the method returns true.
        itemBinding?.coverView?.visibility = View.VISIBLE
        return true
    }

    /**
     * 视频开始播放 展示视频第一帧后回调
     */
    override fun onRenderedFirstFrame(mp: IMediaPlayer?) {
        Logger.d(TAG,"onRenderedFirstFrame() position = $position")
        // The cover is hidden only after a frame has actually been drawn.
        itemBinding?.coverView?.visibility = View.GONE
    }
}
