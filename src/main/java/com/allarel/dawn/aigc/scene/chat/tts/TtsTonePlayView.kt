/*
 * Shows one of three children for a tone's preview button: a static play icon (playView), a
 * loading spinner (loadingView) or a Lottie animation (lottieView). Callers move between them as
 * playback changes, and setState works out the whole choice from a selection flag and a
 * PlayerState. Each switch hides the other children and stops or pauses their animations, so only
 * the visible one runs.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsPlayViewBinding
import com.allarel.dawn.aigc.scene.chat.player.PlayerState

@SuppressLint("SetTextI18n")
class TtsTonePlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var binding = GaiTtsPlayViewBinding.inflate(LayoutInflater.from(context), this)
    fun onPlayEnd(select: Boolean) {
        binding.lottieView.pauseAnimation()
        binding.loadingView.isVisible = false
        binding.lottieView.isVisible = false
        binding.playView.isVisible = true
        // The selected icon is used only when select is true and the view's context is a
        // TtsToneActivity; in any other host the plain icon is shown.
        binding.playView.setImageResource(if(context is TtsToneActivity && select) R.drawable.gai_tts_clone_play_select else R.drawable.gai_tts_clone_play)
    }

    fun playLoading() {
        binding.loadingView.isVisible = true
        binding.loadingView.start()
        binding.lottieView.pauseAnimation()
        binding.playView.isVisible = false
        binding.lottieView.isVisible = false
    }

    fun setSelect(select: Boolean) {
        binding.lottieView.isVisible = false
        // Selecting shows the spinner, not the animation, and hides the icon; deselecting shows
        // the icon and stops both animations.
        binding.loadingView.isVisible = select
        binding.playView.isVisible = !select
        binding.playView.setImageResource(if(context is TtsToneActivity && select) R.drawable.gai_tts_clone_play_select else R.drawable.gai_tts_clone_play)
        if (select) {
            binding.loadingView.start()
        } else {
            binding.loadingView.stop()
            binding.lottieView.pauseAnimation()
        }
    }

    fun setState(select: Boolean, state: PlayerState) {
        // Example: setState(false, any state) hides the spinner and animation and shows the plain
        // icon; setState(true, Loading) shows and starts the spinner, and the icon shows only if
        // that state reports isStopped.
        binding.lottieView.isVisible = select && state is PlayerState.Playing
        binding.loadingView.isVisible = select && state is PlayerState.Loading
        binding.playView.isVisible = !select || state.isStopped
        binding.playView.setImageResource(if(context is TtsToneActivity && select) R.drawable.gai_tts_clone_play_select else R.drawable.gai_tts_clone_play)
        if (select && state is PlayerState.Loading) {
            binding.loadingView.start()
        } else {
            binding.loadingView.stop()
        }
        if (select && state is PlayerState.Playing) {
            binding.lottieView.playAnimation()
        } else {
            binding.lottieView.pauseAnimation()
        }
    }

    fun startAnim() {
        binding.loadingView.isVisible = false
        binding.lottieView.isVisible = true
        binding.playView.isVisible = false
        binding.lottieView.playAnimation()
    }
}
