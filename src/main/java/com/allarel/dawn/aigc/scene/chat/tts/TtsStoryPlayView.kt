/*
 * Shows idle, loading and playing looks for the message held in the view's tag, which callers set;
 * setData only fills the two duration labels. While attached, the view collects ttsState from the
 * TtsMsgViewModel scoped to the host ChatActivity and turns each state into the visibility of its
 * groups. Play and replay ask that view model to play the tagged message with the fragment's chat
 * info, and pause calls stopTts. Outside a ChatActivity the activity lookup is null, so taps and
 * state collection do nothing.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTtsStoryPlayViewBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import com.allarel.dawn.aigc.scene.chat.player.getId
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The read-aloud control under a story reply: play (with the duration), while playing a pause and a
 * replay button. The message is the view's tag; play states of other messages show it paused.
 */
@SuppressLint("SetTextI18n")
class TtsStoryPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ChatTtsStoryPlayViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept so that detaching can cancel the collector; each attach launches a new one.
     */
    private var stateJob: Job? = null
    private val ac get() = context as? ChatActivity
    /**
     * Looked up on every access, but the provider is keyed on the activity, so all of these views
     * in one ChatActivity share one view model and its state.
     */
    private val vm get() = ac?.let { ViewModelProvider(it)[TtsMsgViewModel::class.java] }

    init {
        binding.ttsPlayGroup.debounceClick { play() }
        binding.ttsRetryView.debounceClick { play() }
        binding.ttsPauseView.debounceClick { vm?.stopTts() }
    }

    private fun play() {
        if (ac?.fragment()?.isCheckMode() == true) return
        val info = ac?.fragment()?.chatInfo() ?: return
        (tag as? UiMessage)?.let { vm?.reqTtsPlay(info, it) }
    }

    /** The blurred backdrop of the control takes the chat page behind it. */
    fun setActionBlur() {
        ac?.window?.decorView?.let { binding.ttsActionBlur.setupWith(it) }
    }

    fun setData(message: UiMessage) {
        val sec = message.message.ttsDuration
        // Example: a duration of 12 gives 12''; a duration of 0 or less clears both labels.
        val text = if (sec > 0) "${sec}''" else ""
        binding.durationPlayView.text = text
        binding.durationPauseView.text = text
    }

    private fun onPlayState(state: PlayerState) {
        val msg = tag as? UiMessage ?: return
        // A state that carries another message's id leaves this view idle, showing play.
        val mine = state.getId() == msg.message.messageId
        val playing = mine && state is PlayerState.Playing
        val loading = mine && state is PlayerState.Loading
        binding.ttsPlayGroup.visibility = if (playing) View.GONE else View.VISIBLE
        // While loading, the play icon is made INVISIBLE rather than GONE, so it keeps its space.
        binding.ttsPlayView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        binding.ttsPauseGroup.visibility = if (playing) View.VISIBLE else View.GONE
        binding.ttsStoryPauseBg.visibility = binding.ttsPauseGroup.visibility
        binding.ttsLoadingView.visibility = if (loading) View.VISIBLE else View.GONE
        if (loading) binding.ttsLoadingView.start() else binding.ttsLoadingView.stop()
        if (playing) binding.ttsPlayingView.playAnimation() else binding.ttsPlayingView.cancelAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts from the idle look, so a reused view does not keep an earlier message's state
        // until the flow emits.
        onPlayState(PlayerState.Paused())
        // This runs in the activity's scope, not the view's, which is why onDetachedFromWindow
        // must cancel it.
        stateJob = ac?.lifecycleScope?.launch { vm?.ttsState?.collect { onPlayState(it) } }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stateJob?.cancel()
        // Stops both animations so they do not keep running while off screen.
        binding.ttsPlayingView.cancelAnimation()
        binding.ttsLoadingView.stop()
    }
}
