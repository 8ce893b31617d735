/*
 * Shows one role card in the square grid and, when allowed, plays a muted, looping preview video
 * over its cover image. bind fills in the name, description, cover, gender icon and badge, and
 * stores the Role and position in view tags for the click handler. play gets a player from the
 * adapter for this position and hands off to onPlay, which loads the clip, registers this holder
 * as listener and attaches the player to the view. The cover stays visible until the first frame
 * renders. The adapter's attach and detach calls reset error and retry state and cancel pending
 * handler work, and onPageClose and onPageStart act only while the holder is attached.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.media.exo.GAIExoplayer
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.role.brief
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SqAllItemBinding
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

private val TAG = "SquareAllHolder"

class SquareAllHolder(private val binding: SqAllItemBinding) : RecyclerView.ViewHolder(binding.root), IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnRenderedFirstFrameListener {

    init {
        // The click reads the Role from itemView's tag and the index from nameView's tag, both set
        // in bind, so a click before bind would fail on the cast. It logs a click event with those
        // ids and opens the role profile with the brief role and "all" as its source.
        binding.root.debounceClick {
            val role = it.tag as Role
            val map = LinkedHashMap<String, String>()
            map["npc_id"] = role.npcId
            map["request_id"] = role.reqId.orEmpty()
            map["index_id"] = binding.nameView.tag.toString()
            map["screen"] = role.tagCode.orEmpty()
            StatisticsUtil.clickEvent("\u53cc\u5217npc", page = "\u5e7f\u573a\u9875", extParam = map)
            GAIRouter.build("/gai/scene/role_profile")
                .putExtra("brief_role", role.brief())
                .putExtra("profile_from", "all")
                .start()
        }
    }

    /**
     * Supplies the player for each position and the isFirstUse and isMoreThan8G flags that control
     * retry and autoplay.
     */
    var adapter: SquareAllAdapter? = null
    /**
     * Set by the attach and detach callbacks; onPageClose and onPageStart do nothing unless it is
     * true.
     */
    var isViewHolderAttachtoWindow = false
    var simplePlayer: GAIPlayer? = null
    private var role: Role? = null
    var isAllowPlay = false
    /**
     * Cleared on attach, so onError reloads the clip at most once per attachment.
     */
    var isError = false
    /**
     * Caps the delayed first-frame retry in onPlay at one per attachment; reset on both attach and
     * detach.
     */
    var retryCount = 0
    /**
     * Bound to the main looper, so posted cover changes and the delayed retry touch views on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private fun onPlay() {
        Logger.d(TAG, "onPlay()  position = $position")
        val item = role
        isAllowPlay = true
        // A null role or URL becomes an empty string, which Uri.parse accepts.
        val url = item?.dynamicLittleVideo ?: ""
        // Stops whatever the player was playing before the new source is set and prepared.
        simplePlayer?.stop()
        simplePlayer?.setDataSource(null, Uri.parse(url))
        simplePlayer?.prepareAsync(false)
        simplePlayer?.setOnPreparedListener(this)
        simplePlayer?.setOnRenderedFirstFrameListener(this)
        simplePlayer?.setOnCompletionListener(this)
        simplePlayer?.setOnErrorListener(this)
        simplePlayer?.isLooping = true
        simplePlayer?.start()
        simplePlayer?.setMute(true)
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        binding.playerView.useController = false
        // The player view shows the underlying ExoPlayer with zoom resize and no controls, so the
        // clip fills the card.
        binding.playerView.setPlayer(simplePlayer?.exoPlayer)
        // Retry once if the cover is still showing after a second
        handler.postDelayed({
            // A visible cover after 1000 ms means no first frame has rendered. For example, with
            // retryCount 0 and isFirstUse not true, the count goes to 1 and onPlay runs again; the
            // check that run schedules sees 1 and stops.
            if (binding.coverView.visibility == View.VISIBLE) {
                if (simplePlayer?.getCurrPlayer() is GAIExoplayer && simplePlayer?.getCurrPlayer() != this && retryCount < 1) {
                    if (adapter?.isFirstUse != true){
                        retryCount++
                        onPlay()
                    }

                }
            }
        }, 1000)
    }

    /**
     * Only unbinds the player from the view; the player itself is not stopped here.
     */
    fun onPlayerRecycle(postion: Int, isRecycleInner: Boolean = true) {
        binding.playerView.setPlayer(null)
    }

    override fun onCompletion(mp: IMediaPlayer?) {

    }

    /**
     * Hiding the cover is posted to the main handler rather than done inline in the player
     * callback.
     */
    override fun onRenderedFirstFrame(mp: IMediaPlayer?) {
        Logger.d(TAG, "onRenderedFirstFrame()  position = $position")
        handler.post {
            binding.coverView.visibility = View.GONE
        }
    }

    fun onPageClose() {
        Logger.d(TAG, "onPageClose()  position = $position")
        if (isViewHolderAttachtoWindow) {
            if (simplePlayer?.isPlayable == true) {
                simplePlayer?.pause()
            }
        }
    }

    fun onPageStart() {
        Logger.d(TAG, "onPageStart()  position = $position")
        if (isViewHolderAttachtoWindow) {
            simplePlayer?.resume()
        }
    }

    override fun onPrepared(mp: IMediaPlayer?) {


    }

    /**
     * The first error in an attachment reloads the clip through onPlay; later errors only post the
     * cover back into view. Returns false.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        Logger.d(TAG, "onError()  position = $position  what = $what  extra = $extra")
        if (!isError) {
            isError = true
            onPlay()
        }
        handler.post {
            binding.coverView.visibility = View.VISIBLE
        }
        return false
    }

    fun onViewDetachedFromWindow() {
        // Drops the pending retry check and cover posts so they cannot act on this holder after
        // detach or rebinding.
        handler.removeCallbacksAndMessages(null)
        isAllowPlay = false
        isViewHolderAttachtoWindow = false
        retryCount = 0
        // The cover is shown again so a reattached card starts from its image, not from a stale
        // frame.
        binding.coverView.visibility = View.VISIBLE
        onPlayerRecycle(position)
    }

    fun onViewAttachedToWindow() {
        isError = false
        retryCount = 0
        isViewHolderAttachtoWindow = true
        binding.coverView.visibility = View.VISIBLE
        // Autoplay on attach happens only when the adapter's isMoreThan8G flag is true.
        if (adapter?.isMoreThan8G == true){
            play()
        }
    }

    fun bind(role: Role, position: Int) {
        this.role = role
        itemView.tag = role
        binding.nameView.text = role.npcName
        binding.descView.text = role.npcIntro
        // The position is kept here for the click handler's index_id.
        binding.nameView.tag = position
        // Prefers the video's first-frame image as the cover and falls back to a resized styles
        // image when that is null or empty.
        if (role.dynamicFistFrame.isNullOrEmpty())
            binding.coverView.load(AppUtil.getResizeImageUrl(role.stylesUrl, 384, 100).orEmpty())
        else
            binding.coverView.load(role.dynamicFistFrame.orEmpty())
        val genderResId = when (role.genderType) {
            1 -> R.drawable.sq_sex_male // male
            2 -> R.drawable.sq_sex_female // female
            else -> R.drawable.sq_sex_no // unknown
        }
        binding.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, genderResId, 0)

        val decorations = role.npcDecorations
        // With no decorations the badge is hidden and bind returns early, skipping setBadge.
        if (decorations.isNullOrEmpty()) {
            binding.ivBadge.setVisibility(View.GONE)
            return
        }
        // Picks the first decoration with type 0 and subType 1. setBadge still runs when none
        // matches, with the view already hidden.
        val badge = decorations.firstOrNull { it.type == 0 && it.subType == 1 }
        binding.ivBadge.setVisibility(if (badge == null) View.GONE else View.VISIBLE)
        binding.ivBadge.setBadge(badge)
    }

    fun play() {
        // Playback is gated by the config switch, and roles without a video URL never fetch a
        // player.
        if (PublishConfigManager.isSquareVideoSwitch) {
            if (role?.dynamicLittleVideo.isNullOrEmpty()) return
            simplePlayer = adapter?.getPlayer(position)
            onPlay()
        }
    }
}
