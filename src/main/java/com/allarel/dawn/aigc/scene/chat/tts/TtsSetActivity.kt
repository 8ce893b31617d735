/*
 * Shows a chat's voice settings and lets the user change them. onCreate reads the ChatOpenResp
 * passed by start and finishes when it is missing, then asks TtsSetVM for the config. A successful
 * config fills the sample text and one option per character config. Tapping an option stops
 * playback, keeps that config in picking and opens TtsToneActivity. A chosen tone is copied into
 * the config, and the sample and config are requested again. The sample plays through playPreview
 * with the current messageId, and the playback state drives the play button and loading view.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.GenderConfig
import com.allarel.dawn.aigc.scene.chat.http.Input
import com.allarel.dawn.aigc.scene.chat.http.TtsOptionConfig
import com.allarel.dawn.aigc.scene.chat.http.TtsParam
import com.allarel.dawn.aigc.scene.chat.http.Voice
import com.allarel.dawn.aigc.scene.chat.http.assignFromParam
import com.allarel.dawn.aigc.scene.chat.http.cover
import com.allarel.dawn.aigc.scene.chat.http.toTtsParam
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityTtsSetBinding
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import kotlinx.coroutines.launch

/**
 * The voices of one chat: the role's, the narrator's and the user's tone (characterType 2, 3 and
 * 1, as TtsToneActivity's tone user), a sample line to try them on, and each option opening
 * TtsToneActivity to choose another tone.
 */
class TtsSetActivity : BaseActivity() {
    private lateinit var binding: ChatActivityTtsSetBinding
    private lateinit var info: ChatOpenResp
    private val vm by viewModels<TtsSetVM>()
    /**
     * The sample message id from the last config; it is null until a config arrives, so an earlier
     * preview is sent without one.
     */
    private var messageId: String? = null
    /**
     * The config whose option opened the tone page; a returned tone is applied to it, and nothing
     * is applied while it is null.
     */
    private var picking: TtsOptionConfig? = null

    private val toneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ret ->
        val param = ret.data?.getParcelableExtra<TtsParam>(TtsToneActivity.KEY_PARAM)
        val config = picking
        // A cancelled or empty result leaves everything unchanged.
        if (ret.resultCode == Activity.RESULT_OK && param != null && config != null) {
            // assignFromParam changes the config object in place, then reqConfig reloads the whole
            // list with the loading state.
            config.assignFromParam(param)
            // The sample is fetched again for the new voice.
            vm.setPreviewReq()
            reqConfig()
        }
    }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_TTS_SET_ACTIVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatActivityTtsSetBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        // Without the extra the screen closes at once, and return stops onCreate before any
        // listener or request is set.
        info = intent.getParcelableExtra(KEY_INFO) ?: run {
            finish()
            return
        }
        binding.closeView.doubleClick { finish() }
        // The use button, like the close button, only finishes the page here.
        binding.useBtn.debounceClick { finish() }
        binding.tryView.debounceClick { startExperience() }
        binding.playView.debounceClick { startExperience() }
        lifecycleScope.launch { vm.configGetState.collect { onConfig(it) } }
        lifecycleScope.launch {
            vm.ttsState.collect {
                // Playing selects the play button and Loading shows the spinner; Paused and Error
                // clear both.
                binding.playView.isSelected = it is com.allarel.dawn.aigc.scene.chat.player.PlayerState.Playing
                binding.loadingView.visibility = if (it is com.allarel.dawn.aigc.scene.chat.player.PlayerState.Loading) android.view.View.VISIBLE else android.view.View.GONE
            }
        }
        reqConfig()
    }

    private fun reqConfig() {
        binding.stateLayout.showLoading()
        vm.reqConfig(info.npcId.orEmpty(), info.ttsNpcGender())
    }

    fun startExperience() {
        vm.playPreview(
            Input(info.dialogueId, messageId, info.npcId, info.storyId),
            Voice(GenderConfig(info.ttsNpcGender(), ttsUserGender()))
        )
    }

    private fun onConfig(state: ConfigGetState) {
        when (state) {
            is ConfigGetState.Error -> binding.stateLayout.showLoadFailError(onErrorClick = { reqConfig() })
            is ConfigGetState.Success -> {
                binding.stateLayout.showContent()
                messageId = state.data?.messageId
                binding.txtView.text = state.data?.messageText
                state.data?.characterConfigs?.forEach { config ->
                    val tone = config.voiceDescription ?: config.voiceName.orEmpty()
                    // characterType 1 fills the user option, 3 the narrator option, and any other
                    // value, null included, the role option; a repeated type overwrites the same
                    // view and its click handler.
                    val view = when (config.characterType) {
                        1 -> binding.userOption.also {
                            it.setHumanTone(AccountManager.userInfo?.imgUrl.orEmpty(), AccountManager.userInfo?.nickname.orEmpty(), tone, config)
                        }
                        // enabled == 1 turns the narrator on; null or any other value counts as
                        // off.
                        3 -> binding.asideOption.also { it.setAsideTone(tone, config.enabled == 1, config) }
                        else -> binding.npcOption.also { it.setHumanTone(info.cover(), info.npcName.orEmpty(), tone, config) }
                    }
                    view.debounceClick { pickTone(config) }
                }
            }
        }
    }

    private fun pickTone(config: TtsOptionConfig) {
        // Playback stops first, so the sample does not keep playing under the tone page.
        vm.stopTts()
        picking = config
        // A null type is sent as 2, the role's type; type 1 uses the user's gender, and every
        // other type uses the role's.
        val type = config.characterType ?: 2
        toneLauncher.launch(
            Intent(this, TtsToneActivity::class.java)
                .putExtra(TtsToneActivity.KEY_PARAM, config.toTtsParam(if (type == 1) ttsUserGender() else info.ttsNpcGender()))
                .putExtra(TtsToneActivity.KEY_TONE_USER, type)
                .putExtra(TtsToneActivity.KEY_NPC_ID, info.npcId)
        )
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops the sample too.
        vm.stopTts()
    }

    companion object {
        private const val KEY_INFO = "info"

        fun start(context: Context, info: ChatOpenResp) {
            context.startActivity(Intent(context, TtsSetActivity::class.java).putExtra(KEY_INFO, info))
        }
    }
}
