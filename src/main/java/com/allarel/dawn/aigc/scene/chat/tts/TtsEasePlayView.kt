/*
 * A play control that shows, for the message in its root view's tag, a play icon, a playing
 * animation, a loading indicator and a duration. A click asks the activity-scoped TtsMsgViewModel
 * to play that message. While the view is attached it collects the view model's ttsState through
 * PlayStateCollector. onPlayStateChange then switches the three icons between paused, loading and
 * playing.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTtsEasePlayViewBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import com.allarel.dawn.aigc.scene.chat.player.getId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private const val TAG = "TtsActionLayout"

@SuppressLint("SetTextI18n")
class TtsEasePlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), DefaultLifecycleObserver {

    private lateinit var binding: ChatTtsEasePlayViewBinding
    /**
     * Horizontal padding of 6dp, applied to both sides in init.
     */
    private val paddingHor = getDp(6)

    init {
        binding = ChatTtsEasePlayViewBinding.inflate(LayoutInflater.from(context), this)
        setPadding(paddingHor, 0, paddingHor, 0)

        val digitalFont = Typeface.createFromAsset(
            AppUtil.getContext().assets,
            "font/DXM-DIGIT-Regular-2.otf"
        )
        binding.ttsDurationView.typeface = digitalFont
        // The click is logged before any check, so ignored clicks are counted too. Only a
        // UiMessage tag leads to a play request.
        binding.root.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "语音播放", statParam())
            if (ac?.isCheckMode() == true) return@debounceClick
            val info = ac?.fragment()?.chatInfo() ?: return@debounceClick
            (it.tag as? UiMessage)?.let { msg ->
                vm?.reqTtsPlay(info, msg)
            }
        }

    }

    /**
     * Every attached view gets every state, so each one decides by message id whether the state is
     * its own.
     */
    internal fun onPlayStateChange(cell: PlayerState) {
        // Hidden views skip the update entirely, so their icons keep whatever they last showed.
        if (this.visibility != VISIBLE)
            return Logger.i(TAG, "onPlayStateChange: not visible")

        val msg = binding.root.tag as? UiMessage ?: return
        Logger.i("Player", "onPlayStateChange: msg=${msg.message}, state=$cell")

        val msgId = msg.message.messageId
        val cellId = cell.getId()
        // A state for another message means this one is no longer playing
        if (cellId != msgId) {
            setViewPaused()
            return
        }

        when (cell) {
            is PlayerState.Playing -> {
                Logger.i(TAG, "onPlayStateChange: playing, msg=${msg.message}")
                setDuration(msg)

                // Here the play icon is GONE, while Loading makes it INVISIBLE, which keeps its
                // layout space.
                binding.ttsPlayView.visibility = View.GONE

                binding.ttsPlayingView.visibility = View.VISIBLE
                binding.ttsPlayingView.playAnimation()

                binding.ttsLoadingView.stop()
                binding.ttsLoadingView.visibility = View.GONE
            }

            is PlayerState.Loading -> {
                Logger.i(TAG, "onPlayStateChange: loading, , msg=${msg.message}")

                binding.ttsPlayView.visibility = View.INVISIBLE
                binding.ttsPlayingView.visibility = View.GONE
                binding.ttsPlayingView.cancelAnimation()

                binding.ttsLoadingView.visibility = View.VISIBLE
                binding.ttsLoadingView.start()
            }

            else -> {
                Logger.i(TAG, "onPlayStateChange: else, msg=${msg.message}")
                setViewPaused()
            }
        }
    }

    /**
     * The text is set even when hidden: a ttsDuration of 12 shows "12''", while 0 or less hides
     * the view.
     */
    private fun setDuration(msg: UiMessage) {
        val sec = msg.message.ttsDuration
        val valid = sec > 0
        binding.ttsDurationView.visibility = if (valid) VISIBLE else GONE
        binding.ttsDurationView.text = "${sec}''"
    }

    private fun setViewPaused() {
        binding.ttsPlayView.visibility = View.VISIBLE
        binding.ttsPlayingView.visibility = View.GONE
        binding.ttsPlayingView.cancelAnimation()
        binding.ttsLoadingView.visibility = View.GONE
        binding.ttsLoadingView.stop()
    }

    /**
     * Null when the context is not a ChatActivity; clicks then do nothing.
     */
    private val ac get() = context as? ChatActivity
    /**
     * ViewModelProvider on the activity returns the same instance each call, so all these views
     * share one ttsState and one play request target.
     */
    private val vm get() = (context as? ChatActivity)?.let { ViewModelProvider(it)[TtsMsgViewModel::class.java] }

    /**
     * If chat info is missing, npc_id becomes the text "null" (null.toString()), and the other two
     * ids become empty.
     */
    private fun statParam(): MutableMap<String, String> {
        val info = ac?.fragment()?.chatInfo()
        return mutableMapOf(
            "npc_id" to (info?.npcId.toString()),
            "story_id" to (info?.storyId ?: ""),
            "dialogue_id" to (info?.dialogueId ?: "")
        )
    }

    /**
     * Held so onDetachedFromWindow can stop collection; each attach starts a new job.
     */
    private var stateJob: Job? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resets to paused first, so a reattached view does not show a stale playing or loading
        // state before the next emission.
        setViewPaused()
        // No collection starts when the context is not a ChatActivity.
        stateJob = (context as? ChatActivity)?.lifecycleScope?.launch {
            vm?.ttsState?.collect(PlayStateCollector(this@TtsEasePlayView))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateJob?.cancel()
        // Stops the running animations so they do not keep running off screen.
        binding.ttsPlayingView.cancelAnimation()
        binding.ttsLoadingView.stop()
    }

    /**
     * Updates only the duration; the play icons change only through onPlayStateChange.
     */
    fun setData(message: UiMessage) {
        setDuration(message)
    }
}
