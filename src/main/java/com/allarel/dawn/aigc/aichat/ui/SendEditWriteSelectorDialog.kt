/*
 * A bottom-sheet dialog that sends an edit request for a chat message and closes when the edit
 * succeeds. The edit parameters and role id come from the fragment arguments when the view is
 * created. A send tap checks the parameters, shows a loading dialog and asks the activity-scoped
 * AiEditViewModel to edit. Results arrive through that model's editState flow, which hides the
 * loading dialog and then either shows the error or closes the sheet and runs the registered save
 * callback.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.databinding.DialogAiChatbotSendEditWriteSelectorBinding
import com.allarel.dawn.aigc.aichat.entity.AiEditParam
import com.allarel.dawn.aigc.aichat.entity.EditState
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import kotlinx.coroutines.launch

class SendEditWriteSelectorDialog : BaseBottomSheetDialog() {

    private lateinit var binding: DialogAiChatbotSendEditWriteSelectorBinding

    private var msgId = ""

    private var chatInfo: AiRoleId? = null

    private var param: AiEditParam? = null

    private val loadingDialog by lazy {
        WhiteLoadingDialog(context, R.layout.dialog_black_bac_loading, true, R.string.please_wait_later.getString(), -1F)
    }

    private var saved: (() -> Unit)? = null

    /**
     * Looked up from the activity on each access, so it yields the activity's shared instance, or
     * null once the dialog is detached.
     */
    private val vm:AiEditViewModel?
        get() = activity?.let { ViewModelProvider(it).get(AiEditViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        param = arguments?.getParcelableCus("param", AiEditParam::class.java)
        chatInfo = arguments?.getParcelableCus("param_role", AiRoleId::class.java)

        dialog?.window?.let { StatusBarUtil.darkMode(it, false) }
        binding = DialogAiChatbotSendEditWriteSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        binding.viewSite.doubleClick {
            safeDismiss()
        }

        binding.tvSend.debounceClick {
            onSendClick()
        }

        binding.cancel.doubleClick {
            onCancleClick(it)
        }

        lifecycleScope.launch {
            // Collection is tied to this dialog's lifecycleScope, so each state the model emits
            // while the dialog lives reaches onEditRet.
            vm?.editState?.collect {
                onEditRet(it)
            }
        }

    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one.
     */
    fun setOnSaveOK(saved: () -> Unit) {
        this.saved = saved
    }

    internal fun onCancleClick(view: View) {
        safeDismiss()
    }

    internal fun onEditRet(it: EditState) {
        // Dismissed before the branch so the loading dialog closes for both error and success.
        loadingDialog.dismiss()
        when (it) {
            is EditState.Error -> showToast("${it.error}")
            is EditState.Succeed -> onSaved()
        }
    }

    private fun onSaved() {
        safeDismiss(true)
        saved?.invoke()
    }

    override fun getNavigationBarColor() = android.graphics.Color.WHITE



    private fun onSendClick() {
        param?.let {
            // With no role id the send ends silently, with no toast and no request.
            chatInfo ?: return
            if (it.cmd.isNullOrEmpty()) {
                showToast(R.string.Story_Modify_copy2)
                return
            }
            loadingDialog.showDialog()
            // The non-null asserts hold because both values were checked above.
            vm?.msgEdit(aiRoleId = chatInfo!!, param = param!!)
        }
    }

}
