/*
 * Records a voice sample in a bottom-sheet dialog and uploads it for tone cloning. The companion's
 * show finds a CloneConfig and passes it, with an id and a create flag, as fragment arguments. The
 * config comes from the caller, from the list cached on ChatCatfish, or from a request made while
 * a loading tip is shown. The dialog opens on a permission notice, and agreeing switches it to the
 * recording layout. The record button's tag steps through states that start and stop
 * AudioRecorder; the recorder's Stop state starts the ViewModel upload, and the upload result is
 * handed to the host activity or resets the UI for a retry.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.audio.AudioRecordState
import com.allarel.dawn.aigc.base.audio.AudioRecorder
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.PermissionUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.GaiTtsDialogCloneBinding
import com.allarel.dawn.aigc.scene.chat.http.CloneConfig
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ToneRecordDialog : BaseBottomSheetDialog() {
    private lateinit var binding: GaiTtsDialogCloneBinding

    /**
     * Scoped to this dialog fragment, so upload state survives configuration changes of the dialog
     * only.
     */
    private val vm: ToneCloneVM by viewModels()

    /**
     * Created on first use and released in onDestroyView.
     */
    private val recorder by lazy { AudioRecorder() }

    /**
     * Spins the record button one full turn per second, with no end, while the upload runs; it
     * reads binding, so it must not be touched before onCreateView.
     */
    private val animator by lazy {
        ObjectAnimator.ofFloat(binding.recordBtn, View.ROTATION, 0f, 360f).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Optional tone id from the arguments, passed as-is to uploadAudio.
     */
    private var id: String? = null
    /**
     * Read from the arguments in onCreate; if they lack it the dialog dismisses itself before this
     * is set.
     */
    private lateinit var config: CloneConfig
    /**
     * True when show was called without an explicit config.
     */
    private var isCreate = false

    private var dismissListener: (() -> Unit)? = null

    private fun setDismissListener(function: () -> Unit) {
        dismissListener = function
    }

    /**
     * Switches to the recording layout: the title is enabled with a tip icon, so tapping it opens
     * the tip route. The prompt text comes from the config.
     */
    private fun initRecordState() {
        binding.titleView.isEnabled = true
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, R.drawable.tts_record_tip_label, 0
        )
        binding.titleView.text = getString(R.string.gai_tts_title_clone)
        binding.blurView.visibility = View.VISIBLE
        setCloneGroupVis(true)
        binding.stateView.text = getString(R.string.gai_tts_state_speak)
        binding.stateView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.gai_tts_speaker, 0, 0, 0
        )
        binding.txtView.text = config.promptText
        // setCloneGroupVis just made the wave visible; it is hidden again until recording starts,
        // and INVISIBLE keeps its space in the layout.
        binding.waveView.visibility = View.INVISIBLE
        binding.recordBtn.setImageResource(R.drawable.gai_tts_record_start)
        binding.actionLabelView.text = getString(R.string.gai_tts_action_start)
    }

    /**
     * The permission notice shows first, with the recording controls hidden and the title disabled
     * so it does not navigate.
     */
    private fun initView() {
        binding.permissionGroup.visibility = View.VISIBLE
        setCloneGroupVis(false)
        binding.titleView.isEnabled = false
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.recordBtn.setImageResource(R.drawable.gai_tts_clone_play)
        binding.titleView.text = getString(R.string.gai_tts_title_permission)
        binding.blurView.visibility = View.GONE

        StatisticsUtil.pageEvent("PageView", "", "克隆提示页")

        // Agreeing records that the notice was shown and moves to the recording layout.
        binding.agreeView.debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_TTS_RECORD_PERMISSION, "同意")
            setTtsPermissionShowed()
            binding.permissionGroup.visibility = View.GONE
            initRecordState()
        }
        // Without the microphone permission this only requests it, and both callbacks just log.
        // After granting, the user must tap again to reach onRecordBtnClick.
        binding.recordBtn.debounceClick {
            if (ContextCompat.checkSelfPermission(
                    AppUtil.context, Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.getPermissions(
                    this,
                    listOf(Manifest.permission.RECORD_AUDIO),
                    {
                        Logger.d(TAG, "Permission denied")
                    },
                    {
                        Logger.d(TAG, "Permission granted")
                    })
            } else onRecordBtnClick()
        }

        binding.titleView.debounceClick {
            GAIRouter.build("/gai/tts/tip").start()
        }
        // Tag 11 marks the idle state that onRecordBtnClick starts from.
        binding.recordBtn.tag = 11
    }

    /**
     * Tag state machine: 11 starts recording and moves to 12; 12 stops recording, starts the spin
     * and moves to 13 (uploading). Tag 13 and any other value do nothing. A missing or non-Int tag
     * counts as 11. The title stays disabled until the error or upload handlers enable it again.
     */
    private fun onRecordBtnClick() {
        val tag = (binding.recordBtn.tag as? Int) ?: 11
        binding.titleView.isEnabled = false
        when (tag) {
            11 -> {
                Logger.d(TAG, "onRecordBtnClick: btn start")
                binding.recordBtn.tag = 12
                // ObjectAnimator.cancel leaves the rotation where it stopped, so a retry after a
                // failed upload could start from a tilted button without this reset.
                binding.recordBtn.rotation = 0f
                binding.recordBtn.setImageResource(R.drawable.gai_tts_record_stop)
                binding.actionLabelView.text = getString(R.string.gai_tts_action_finish)
                binding.stateView.text = getString(R.string.gai_tts_state_speaking)
                binding.stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.waveView.visibility = View.VISIBLE
                binding.waveView.playAnimation()

                recorder.start(AUDIO_PATH)
            }

            12 -> {
                Logger.d(TAG, "onRecordBtnClick: btn recording")
                binding.recordBtn.tag = 13
                binding.recordBtn.setImageResource(R.drawable.gai_tts_clone_ing)
                binding.actionLabelView.text = getString(R.string.gai_tts_action_recognizing)
                binding.stateView.text = getString(R.string.gai_tts_state_cloning)
                binding.stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.waveView.visibility = View.INVISIBLE
                animator.start()

                binding.waveView.pauseAnimation()
                // Stopping makes the recorder report Stop, and onRecordState then uploads the
                // file.
                recorder.stop()
            }

            else -> {}
        }
    }

    /**
     * Returns the UI to tag 11 so the next tap records again. A toast appears only for a non-empty
     * message. Server failures show the failure text without the speaker icon; local failures show
     * the speak prompt with it.
     */
    private fun onRecordError(errMsg: String? = null, fromServer: Boolean = false) {
        errMsg?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
        Logger.d(TAG, "onRecordError: fromServer=$fromServer, msg=$errMsg")
        binding.recordBtn.tag = 11
        binding.recordBtn.setImageResource(R.drawable.gai_tts_record_start)
        binding.actionLabelView.text = getString(R.string.gai_tts_action_restart)
        binding.stateView.text = getString(
            if (fromServer) R.string.gai_tts_clone_failure else R.string.gai_tts_state_speak
        )
        binding.stateView.setCompoundDrawablesWithIntrinsicBounds(
            if (fromServer) 0 else R.drawable.gai_tts_speaker,
            0,
            0,
            0
        )
        binding.waveView.visibility = View.INVISIBLE
        // Stops the upload spin if it was running.
        animator.cancel()
        binding.titleView.isEnabled = true
    }

    /**
     * Stop with maxDuration means the recorder ended on its own. The tag is forced to 12 so the
     * manual stop path moves the UI to uploading. In either Stop case, the upload runs only when
     * the reported file exists.
     */
    private fun onRecordState(state: AudioRecordState) {
        Logger.d(TAG, "onRecordState: state=$state")
        if (state is AudioRecordState.Stop) {
            if (state.maxDuration) {
                binding.recordBtn.tag = 12
                onRecordBtnClick()
            }
            state.path?.takeIf { it.exists() }?.let { file ->
                vm.uploadAudio(file.absolutePath, config, id)
            }
        } else if (state is AudioRecordState.Error) {
            val tooShort = state.tooShort
            // Only the too-short case shows a toast; other recorder errors send just their message
            // to statistics.
            val shortMsg = if (tooShort) getString(R.string.gai_tts_too_short) else null
            val detailMsg = if (tooShort) "录制时间太短了" else "录制失败: ${state.e?.message}"
            StatisticsUtil.event(
                null,
                "is_success_video",
                mutableMapOf(
                    "element_content" to detailMsg,
                )
            )
            onRecordError(shortMsg, false)
            binding.titleView.isEnabled = true
        }
    }

    private fun onUploadState(state: ToneUploadState) {
        // Results that arrive without a host activity are ignored.
        val activity = activity ?: return
        if (state is ToneUploadState.Success) {
            StatisticsUtil.event(
                null,
                "is_success_video",
                mutableMapOf(
                    "element_content" to "成功录制",
                )
            )
            // The hand-off depends on the host. TtsCloneSetActivity is told the reset succeeded
            // with this config. TtsToneActivity adds the returned tone and opens
            // TtsCloneSetActivity with its name, or an empty name when null.
            if (activity is TtsCloneSetActivity) {
                activity.onResetOK(config)
            } else if (activity is TtsToneActivity) {
                val info = state.data
                Logger.i(TAG, "onUploadState: info=$info")
                activity.addCustom(info)
                TtsCloneSetActivity.start(
                    activity,
                    TtsCloneSetActivity.Companion.Param(info.name ?: "", true)
                )
            }
            safeDismiss(true)
        } else if (state is ToneUploadState.Error) {
            StatisticsUtil.event(
                null,
                "is_success_video",
                mutableMapOf(
                    "element_content" to "克隆失败: code=${state.err.errorCode}",
                )
            )
            // fromServer=true selects the clone-failure text in onRecordError.
            onRecordError(state.err.toString(), true)
        }
        // Runs for every upload state, including ones neither branch handles.
        binding.titleView.isEnabled = true
    }

    /**
     * Shows or hides the recording controls together. When hidden, the wave is INVISIBLE while the
     * others are GONE.
     */
    private fun setCloneGroupVis(vis: Boolean) {
        binding.waveView.visibility = if (vis) View.VISIBLE else View.INVISIBLE
        binding.txtView.visibility = if (vis) View.VISIBLE else View.GONE
        binding.stateView.visibility = if (vis) View.VISIBLE else View.GONE
        binding.actionLabelView.visibility = if (vis) View.VISIBLE else View.GONE
        binding.recordBtn.visibility = if (vis) View.VISIBLE else View.GONE
        binding.tipView.visibility = if (vis) View.VISIBLE else View.GONE
    }

    override fun isCancelable(): Boolean = true

    override fun isDarkModel(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments?.getString(KEY_ID)
        isCreate = arguments?.getBoolean(KEY_CREATE) == true
        // Missing config arguments dismiss the dialog and return early.
        config = (arguments?.getParcelable(KEY_CONFIG) ?: run {
            safeDismiss(true)
            return
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A tap outside cancels the dialog. The transparent window background lets the layout's
        // own background show.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = GaiTtsDialogCloneBinding.inflate(inflater, container, false)
        binding.root.safeArea()
        setStatusBarStyle(dialog?.window, true)
        setNvaStyle(dialog?.window, true)
        return binding.root
    }

    /**
     * Cancels the spin and releases the recorder together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator.cancel()
        recorder.destroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling, for any way the dialog closes.
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // Dragging is off. The sheet still closes through the close view, an outside tap, or back,
        // since isCancelable is true.
        behavior?.apply {
            isDraggable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.debounceClick {
            safeDismiss(true)
        }
        initView()
        // Both collectors run in the view lifecycle scope and end when the view is destroyed,
        // before the recorder is released.
        viewLifecycleOwner.lifecycleScope.launch {
            recorder.recordState.collect {
                onRecordState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.uploadState.collect {
                onUploadState(it)
            }
        }
    }

    companion object {
        private const val TAG = "ToneRecordDialog"
        private const val KEY_ID = "tone_id"
        private const val KEY_CREATE = "create"
        private const val KEY_CONFIG = "tone_config"
        /**
         * Shared across show calls. The previous collector is cancelled before a new config
         * request, so one waits at a time.
         */
        private var configJob: Job? = null

        /**
         * Without a config, the first required entry of the cached list is used. If there is none,
         * the list is requested and the dialog opens once the state flow delivers it.
         */
        fun show(ac: BaseActivity, id: String? = null, config: CloneConfig? = null) {
            val isCreate = config == null
            val config = config ?: ChatCatfish.cloneConfig?.firstOrNull { it.required == true }
            Logger.i(TAG, "show: isCreate=$isCreate, config=$config")
            if (config == null) {
                ac.showBlackTipLoading()
                ChatCatfish.reqCloneConfig()
                configJob?.cancel()
                configJob = ac.lifecycleScope.launch {
                    // Every emission closes the loading tip. Each Success with a required entry
                    // opens a dialog; any other state is cast to Error and its message is toasted.
                    ChatCatfish.cloneConfigState.collect { res ->
                        ac.closeLoading()
                        if (res is CloneConfigState.Success) {
                            res.data.firstOrNull { it.required == true }?.let {
                                showDialog(isCreate, id, it, ac)
                            }
                        } else {
                            showToast((res as CloneConfigState.Error).err.toString())
                        }
                    }
                }
            } else showDialog(isCreate, id, config, ac)
        }

        /**
         * Passes the values as fragment arguments, which the system keeps when it recreates the
         * dialog; onCreate reads them back.
         */
        private fun showDialog(
            isCreate: Boolean, id: String?, config: CloneConfig, ac: AppCompatActivity
        ) {
            val params = Bundle()
            params.putString(KEY_ID, id)
            params.putParcelable(KEY_CONFIG, config)
            params.putBoolean(KEY_CREATE, isCreate)
            ToneRecordDialog().apply {
                arguments = params
            }.showSafe(ac.supportFragmentManager, TAG)
        }
    }
}
