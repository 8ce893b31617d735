// Stands in for the PictureSelector fork's video engine: plays a previewed video with Android's VideoView.
package com.allarel.dawn.aigc.picselect.lib.engine

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.VideoView
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener

class GAIPlayerEngine : VideoPlayerEngine<VideoView> {
    private val listeners = mutableListOf<OnPlayerListener>()

    override fun onCreateVideoPlayer(context: Context): View = VideoView(context)

    override fun onStarPlayer(player: VideoView, media: LocalMedia) {
        val path = media.availablePath
        player.setVideoURI(if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) Uri.parse(path) else Uri.fromFile(java.io.File(path)))
        player.setOnPreparedListener { listeners.forEach { it.onPlayerReady() } }
        player.setOnCompletionListener { listeners.forEach { it.onPlayerEnd() } }
        player.setOnErrorListener { _, _, _ -> listeners.forEach { it.onPlayerError() }; true }
        player.start()
    }

    override fun onResume(player: VideoView) = player.resume()
    override fun onPause(player: VideoView) = player.pause()
    override fun isPlaying(player: VideoView): Boolean = player.isPlaying
    override fun addPlayListener(l: OnPlayerListener) { listeners.add(l) }
    override fun removePlayListener(l: OnPlayerListener) { listeners.remove(l) }
    override fun onPlayerAttachedToWindow(player: VideoView) {}
    override fun onPlayerDetachedFromWindow(player: VideoView) = player.stopPlayback()
    override fun destroy(player: VideoView) { player.stopPlayback(); listeners.clear() }
}
