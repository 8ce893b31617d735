/*
 * Shows the voice-clone entries of one voice group in a list and lets the user play, record,
 * re-record and delete each entry. onCreate reads a Param from the intent, starts collectors on
 * the view model's play, delete and list flows, then calls initView to issue the first list
 * request. Results come back through those flows into onDataGet, onDelete and onPlayStateChange,
 * which update the adapter. The adapter is given this activity, and the public methods delete,
 * reset, onSelectChange, onResetOK and showPop act as its entry points. Playback is stopped before
 * each dialog opens and whenever the activity pauses.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityTtsCloneSetBinding
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.http.ToneCloneInfo
import com.allarel.dawn.aigc.scene.chat.http.ToneInfo
import com.allarel.dawn.aigc.scene.chat.player.PlayerState
import com.allarel.dawn.aigc.scene.chat.util.extError
import com.allarel.dawn.aigc.scene.chat.util.extLoading
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class TtsCloneSetActivity : BaseActivity() {

    private lateinit var binding: ChatActivityTtsCloneSetBinding
    /**
     * Assigned in onCreate only after the intent check passes, so it must not be read before then.
     */
    private lateinit var param: Param
    private val vm: TtsCloneSetVM by viewModels()
    private val adapter = TtsCloneSetAdapter(this)
    /**
     * Copied from Param.isCreate in onCreate.
     */
    private var isCreate = true
    /**
     * Lazy, so the popup is only built the first time showPop runs.
     */
    private val pop by lazy {
        ToneClonePop(this)
    }

    private fun initView() {
        binding.closeView.debounceClick {
            finish()
        }
        binding.recyclerView.adapter = adapter

        reqConfig()
    }

    private fun onDataGet(it: CloneInfoState) {
        when (it) {
            is CloneInfoState.Error -> {
                // The retry callback calls reqConfig again, which shows loading and repeats the
                // request for the same groupId.
                binding.stateLayout.extError(it.err.isNetworkError()) {
                    reqConfig()
                }
            }
            is CloneInfoState.Success -> {
                binding.stateLayout.showContent()
                // Must run before fillData so the adapter receives configs that already have
                // groupId filled in and isSet marked.
                updateCloneConfigList(it.config, it.value)
                adapter.fillData(it.config)
            }
        }
    }

    private fun onDelete(it: TtsEmotionDeleteState) {
        // Runs for both outcomes and ends the loading tip that the delete dialog's positive click
        // started.
        closeLoading()
        when (it) {
            is TtsEmotionDeleteState.Error -> showToast(it.err.toString())
            is TtsEmotionDeleteState.Success -> {
                adapter.delete(it.info)
            }
        }
    }

    private fun onPlayStateChange(it: PlayerState) {
        adapter.notifyPlayStateChange(it)
    }

    private fun reqConfig() {
        binding.stateLayout.extLoading()
        vm.reqInfo(param.groupId)
    }

    /**
     * Logs the click with emotion label "基础" when required is true, otherwise the emotion or an
     * empty string. Deletion only starts after the user confirms, and its result returns through
     * deleteState into onDelete.
     */
    fun delete(config: CloneConfig) {
        StatisticsUtil.clickEvent(this,
            "删除",
            mutableMapOf("high_emotion" to if (config.required == true)
                "基础" else config.emotion ?: ""))
        vm.stopTts()
        showSafe(
            dialogTxtActionHor(
                title = getString(R.string.gai_tts_delete_title),
                desc = getString(R.string.gai_tts_delete_desc),
                positive = getString(com.allarel.dawn.aigc.base.R.string.tts_tones_setting_150_01),
                negative = getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_SetupPage_cancel),
                onPositiveClick = {
                    safeDismiss(it)
                    showBlackTipLoading()
                    vm.deleteTone(config)
                },
                onNegativeClick = {
                    safeDismiss(it, true)
                }
            ),
            supportFragmentManager, "delete"
        )
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TTS_CLONE_SET
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent window background, so only the inflated layout is drawn.
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)

        binding = ChatActivityTtsCloneSetBinding.inflate(layoutInflater)
        binding.root.safeArea()
        setContentView(binding.root)
        val p = intent.getParcelableExtra<Param>(KEY_PARAM)
        // With no Param the activity finishes before any collector or initView runs, so param is
        // never read uninitialized.
        if (p == null) {
            finish()
            return
        }
        param = p
        isCreate = p.isCreate

        Logger.d(TAG, "onCreate: param=$param")

        // The collectors are started before initView sends the first request, so that request's
        // result is handled by onDataGet.
        lifecycleScope.launch {
            vm.ttsState.collect {
                onPlayStateChange(it)
            }
        }

        lifecycleScope.launch {
            vm.deleteState.collect {
                onDelete(it)
            }
        }
        lifecycleScope.launch {
            vm.listState.collect {
                onDataGet(it)
            }
        }

        initView()
    }

    companion object {
        const val KEY_PARAM = "param"
        private const val TAG = "TtsCloneSetActivity"
        fun start(context: Context, param: Param) {
            val intent = Intent(context, TtsCloneSetActivity::class.java)
            intent.putExtra(KEY_PARAM, param)
            // Needed so start also works when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @Parcelize
        data class Param(
            val groupId: String,
            val isCreate: Boolean,
        ) : Parcelable
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview playing once the screen leaves the foreground.
        vm.stopTts()
    }

    fun onResetOK(config: CloneConfig) {
        Logger.d(TAG, "onResetOK: config=$config")
        // Runs in a coroutine because emit suspends; the adapter row is reset right away, without
        // waiting for the emit.
        lifecycleScope.launch {
            toneChange.emit(ToneInfo(name = config.groupId))
        }
        adapter.reset(config)
    }

    fun onSelectChange(info: CloneConfig?) {
        // A null selection is ignored; otherwise the view model is asked to play that entry.
        if (info != null) {
            vm.reqTtsPlay(info)
        }
    }

    /**
     * The isSet argument only picks the event label. config.isSet decides the flow: an entry that
     * is already recorded first asks for confirmation, while an unset one opens ToneRecordDialog
     * directly.
     */
    fun reset(config: CloneConfig, isSet: Boolean) {
        StatisticsUtil.clickEvent(this,
            if (isSet) "开始录制" else "重新录制",
            mutableMapOf("high_emotion" to if (config.required == true)
                "基础" else config.emotion ?: ""))
        Logger.d(TAG, "reset: config=$config")

        vm.stopTts()
        if (config.isSet) {
            val title = getString(R.string.gai_tts_record_dialog_title)
            val desc = getString(R.string.gai_tts_record_dialog_desc)
            val cancel = getString(R.string.gai_tts_record_dialog_cancel)
            showSafe(
                dialogTxtActionHor(
                    title = title,
                    desc = desc,
                    positive = getString(R.string.gai_tts_record_dialog_confirm),
                    negative = cancel,
                    onPositiveClick = {
                        safeDismiss(it, true)
                        ToneRecordDialog.show(this, config.groupId, config)
                    },
                    onNegativeClick = {
                        safeDismiss(it, true)
                    }
                ),
                supportFragmentManager, null
            )
        } else {
            ToneRecordDialog.show(this, config.groupId, config)
        }
    }

    fun showPop(view: View) {
        pop.show(view)
    }

    /**
     * Updates configList in place. If emotionVoices is null or empty, nothing changes, not even
     * groupId. Otherwise every config gets voiceName as groupId and is marked set when some voice
     * has the same emotion. For example, voices with emotions "happy" and "happy" against configs
     * happy and sad mark only happy; sad keeps its previous isSet, which is never cleared here.
     */
    fun updateCloneConfigList(configList: List<CloneConfig>, value: ToneCloneInfo) {
        val emotions = value.emotionVoices
        if (!emotions.isNullOrEmpty()) {
            // toSet drops duplicate voices, but each lookup still scans the set with firstOrNull.
            val emotionVoiceList = emotions.toSet()
            for (config in configList) {
                config.groupId = value.voiceName
                if (emotionVoiceList.firstOrNull {
                        it.emotion == config.emotion
                    } != null) {
                    config.isSet=true
                }
            }
        }
    }
}
