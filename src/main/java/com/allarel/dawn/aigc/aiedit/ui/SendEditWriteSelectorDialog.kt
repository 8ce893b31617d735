/*
 * A bottom sheet that confirms and sends an edit request. onCreateView reads an AiEditParam and an
 * AiRoleId from the arguments. On send it shows a loading dialog and calls msgEdit on the
 * activity-scoped AiEditViewModel. Every state from that view model's editState hides the loader:
 * an error shows a toast, and success dismisses the sheet and runs the callback from setOnSaveOK.
 * The arguments, and the callback if one is wanted, must be supplied before the view is created
 * and before success arrives.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.databinding.DialogAieditSendEditWriteSelectorBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseBottomSheetDialog
import com.allarel.dawn.aigc.base.dialog.WhiteLoadingDialog
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToast
import kotlinx.coroutines.launch

class SendEditWriteSelectorDialog : BaseBottomSheetDialog() {

    private lateinit var binding: DialogAieditSendEditWriteSelectorBinding
    /**
     * Stays null if the arguments lack the key, and then onSendClick returns without sending.
     */
    private var param: AiEditParam? = null
    private var chatInfo:AiRoleId? = null
    private fun init() {
        binding.apply {
            viewSite.doubleClick {
                this@SendEditWriteSelectorDialog.safeDismiss()
            }
            tvSend.debounceClick {
                onSendClick()
            }
            cancel.doubleClick {
                onCancleClick(it)
            }
            // Uses the fragment's lifecycleScope, so collection lasts until the fragment is
            // destroyed. It is skipped entirely when vm is null because there is no activity.
            lifecycleScope.launch {
                vm?.editState?.collect {
                    onEditRet(it)
                }
            }
        }
    }

    /**
     * Builds a provider on each access but resolves to the activity's shared instance. It is null
     * while the fragment is detached.
     */
    private val vm:AiEditViewModel?
         get() = activity?.run {
            ViewModelProvider(this)[AiEditViewModel::class.java]
        }
    internal fun onCancleClick(v: View?) {
        this.safeDismiss()
    }

    internal fun onEditRet(state: EditState) {
        // Runs for every emitted state, including ones not triggered by this sheet's send.
        loadingDialog.dismiss()
        when (state) {
            is EditState.Error -> showToast(state.error.toString())
            is EditState.Succeed -> onSaved()
        }
    }

    /**
     * Lazy, so the dialog is built with the context available at first use, either a send or the
     * first state.
     */
    private val loadingDialog by lazy {
        WhiteLoadingDialog(
            context,
            R.layout.dialog_black_bac_loading,
            true,
            com.allarel.dawn.aigc.base.utils.getString(R.string.please_wait_later),
            -1f
        )
    }

    private fun onSendClick() {
        val chatInfo = chatInfo?: return
        val msg = param?: return
        // Null or empty cmd shows a prompt and sends nothing. A whitespace-only cmd passes this
        // check.
        if (msg.cmd.isNullOrEmpty()){
            showToast(R.string.Story_Modify_copy2)
            return
        }
        // Shown before the request; onEditRet is the only place that hides it.
        loadingDialog.showDialog()
        vm?.msgEdit(chatInfo, msg)
    }

    /**
     * Single slot: each setOnSaveOK call replaces the previous callback.
     */
    private var saved:(()->Unit)? = null
    private var msgId = ""
    fun setOnSaveOK(saved:(()->Unit)) {
        this.saved = saved
    }
    private fun onSaved() {
        // The sheet is dismissed before the callback runs.
        this.safeDismiss(true)
        saved?.invoke()
    }



    override fun getNavigationBarColor(): Int {
        return Color.WHITE
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The keys "param" and "param_role" must match the caller's argument Bundle.
        param = arguments?.getParcelableCus("param", AiEditParam::class.java)
        chatInfo = arguments?.getParcelableCus("param_role", AiRoleId::class.java)
        // Applied only if the dialog window already exists at this point.
        dialog?.window?.run {
            StatusBarUtil.darkMode(this, false)
        }
        binding = DialogAieditSendEditWriteSelectorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

}
