/*
 * Shows a bottom sheet that submits an edited message text through the activity's
 * MessageViewModel, either as a plain send or as send-and-continue. The message id and text come
 * from the fragment arguments, and the chat ids come from setData, which must be called before a
 * click can do anything. Each click shows a loading dialog and calls msgEdit. The editState flow
 * then closes that loading dialog and either shows an error toast or closes this sheet and runs
 * the callback set by setOnSaveOK.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setNvaStyle
import com.allarel.dawn.aigc.base.utils.setStatusBarStyle
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.databinding.DialogSendEditWriteSelectorBinding
import com.allarel.dawn.aigc.scene.chat.entity.EditState
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.util.safeArea
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import kotlinx.coroutines.launch

class SendEditWriteSelectorDialog : BaseBottomSheetDialog() {

    private lateinit var binding: DialogSendEditWriteSelectorBinding
    /**
     * While this is null, both send handlers return at once and send nothing.
     */
    private var chatInfo: ChatOpenResp? = null
    /**
     * Runs only after a Succeed state, once the sheet has been dismissed.
     */
    private var saved: (() -> Unit)? = null
    /**
     * Filled from the "msg_id" argument in onCreateView; it stays empty if that argument is
     * missing.
     */
    private var msgId: String = ""
    /**
     * Filled from the "ori_txt" argument; when it is empty, both send buttons show a toast instead
     * of sending.
     */
    private var word: String = ""

    private fun init() {
        binding.tvSend.debounceClick {
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_CHAT_ACTIVITY,
                "点击发送"
            )
            onSendClick()
        }
        binding.tvSendAndContinue.debounceClick {
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_CHAT_ACTIVITY,
                "点击发送并续写"
            )
            onSendAndContinueClick()
        }
        binding.cancel.doubleClick(clickBlock = this::onCancleClick)
        // The collection lives in the dialog's lifecycleScope; if the fragment has no activity, vm
        // is null and nothing is collected.
        lifecycleScope.launch {
            vm?.editState?.collect {
                onEditRet(it)
            }
        }
    }

    private fun onCancleClick(view: View) {
        safeDismiss()
    }

    private fun onEditRet(state: EditState) {
        // Runs for both outcomes, so the loading dialog opened by either send handler always
        // closes.
        loadingDialog.dismiss()
        when (state) {
            is EditState.Error -> {
                showToast(state.error.toString())
            }

            is EditState.Succeed -> {
                onSaved()
            }
        }
    }

    private fun onSaved() {
        // The sheet closes before the callback runs.
        safeDismiss(true)
        saved?.invoke()
    }

    private fun onSendAndContinueClick() {
        val curChatInfo = chatInfo ?: return
        if (word.isEmpty()) {
            showToast(R.string.Story_Modify_copy2)
            return
        }
        loadingDialog.showDialog()
        // Null ids from chatInfo are sent as empty strings; this call differs from onSendClick
        // only in its last argument, 8 instead of 7.
        vm?.msgEdit(
            curChatInfo.dialogueId ?: "",
            curChatInfo.npcId ?: "",
            curChatInfo.storyId ?: "",
            msgId,
            word,
            8,
        )
    }

    private fun onSendClick() {
        val curChatInfo = chatInfo ?: return
        if (word.isEmpty()) {
            showToast(R.string.Story_Modify_copy2)
            return
        }
        loadingDialog.showDialog()
        vm?.msgEdit(
            curChatInfo.dialogueId ?: "",
            curChatInfo.npcId ?: "",
            curChatInfo.storyId ?: "",
            msgId,
            word,
            7,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        msgId = arguments?.getString("msg_id") ?: ""
        word = arguments?.getString("ori_txt") ?: ""

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding = DialogSendEditWriteSelectorBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.apply {
            safeArea(top = 0)
        }
        setStatusBarStyle(dialog?.window, true)
        setNvaStyle(dialog?.window, false)
        // Must run after onCreateView has set binding, because init reads the binding's views.
        init()
    }

    /**
     * Each access gets the instance scoped to the host activity, so this sheet shares its state
     * with the activity.
     */
    private val vm: MessageViewModel?
        get() = activity?.let { ViewModelProvider(it)[MessageViewModel::class.java] }

    fun setData(info: ChatOpenResp?) {
        chatInfo = info
    }

    fun setOnSaveOK(saved: () -> Unit) {
        this.saved = saved
    }

    /**
     * Built on first use with the context held at that moment.
     */
    private val loadingDialog by lazy {
        WhiteLoadingDialog(
            context,
            R.layout.dialog_black_bac_loading,
            true,
            com.allarel.dawn.aigc.base.utils.getString(R.string.please_wait_later),
            -1F
        )
    }
}
