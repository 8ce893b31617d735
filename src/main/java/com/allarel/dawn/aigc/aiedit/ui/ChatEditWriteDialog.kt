/*
 * Full-screen dialog that lets the user rewrite a selected piece of text and submit it through the
 * activity's AiEditViewModel. show packs the role and edit parameters into the fragment arguments.
 * onViewCreated binds the layout, runs init to read those arguments and set up the title, text and
 * length limit, then starts collecting the view model's editState. Tapping send copies the edited
 * text into param.cmd and calls onSendClick, which either applies the edit locally and dismisses,
 * or shows a loading dialog and calls msgEdit. The result of msgEdit comes back through
 * EditStateCollector to onEditRet.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.DialogAieditChatEditWriteBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setWindowStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.launch

class ChatEditWriteDialog : BaseFullScreenDialog() {

    /**
     * Cap enforced by the text watcher in init; init sets it to 1000 whichever reWriteType is
     * given.
     */
    var maxLength = 1000
    private lateinit var binding: DialogAieditChatEditWriteBinding

    private var roleInfo: AiRoleId? = null
    private var param: AiEditParam? = null
    private var vm: AiEditViewModel? = null

    /**
     * The provider is keyed on the host activity, so this dialog shares one AiEditViewModel with
     * everything else in that activity; returns null while the dialog is not attached.
     */
    private fun getVm(): AiEditViewModel? {
        return activity?.let { ViewModelProvider(it)[AiEditViewModel::class.java] }
    }

    companion object {

        const val TAG: String = "ChatEditWriteDialog"
        const val KEY_PARAM_ROLE: String = "param_role"
        const val KEY_PARAM: String = "param"

        /**
         * 打开改写编辑弹窗
         */
        fun show(
            fragmentManager: FragmentManager,
            aiRoleId: AiRoleId,
            aiEditParam: AiEditParam
        ) {
            val dialog = ChatEditWriteDialog()
            // Parameters travel in the arguments bundle rather than fields, so they are restored
            // if the fragment is recreated.
            val bundle: Bundle = Bundle()
            bundle.putParcelable(KEY_PARAM_ROLE, aiRoleId)
            bundle.putParcelable(KEY_PARAM, aiEditParam)
            dialog.arguments = bundle
            dialog.showSafe(
                manager = fragmentManager,
                tag = TAG
            )
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_aiedit_chat_edit_write

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private fun init() {
        this.param = arguments?.getParcelableCus(KEY_PARAM, AiEditParam::class.java)
        // Without an edit parameter there is nothing to edit, so the dialog closes before any view
        // setup.
        if (param == null) {
            this.safeDismiss(true)
            return
        }
        this.roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)
        param?.let {
            // Type 1 picks its title by the role's businessType, type 2 also replaces the input
            // hint, and any other type keeps the layout's defaults.
            if (it.reWriteType == 1) {
                if (roleInfo?.businessType == 2) {
                    binding.titleTxt.text =
                        getString(com.allarel.dawn.aigc.base.R.string.Bounty_release_Rewrite_Edit_Reward_Text1_150)
                } else {
                    binding.titleTxt.text =
                        getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Inspiration_Edit_150)
                }
            } else if (it.reWriteType == 2) {
                binding.titleTxt.text = getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Style_Set_Edit_150)
                binding.edEditWrite.hint =
                    getString(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Style_Story_presume1_150)
            }
        }
        // The initial text is the baseline: send stays disabled until the trimmed input is
        // non-empty and differs from it.
        val selectContent = param?.selectContent ?: ""
        binding.edEditWrite.setText(selectContent)
        maxLength = if (param?.reWriteType == 1) {
            1000
        } else if (param?.reWriteType == 2) {
            1000
        } else {
            1000
        }
        binding.edEditWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val content = s.toString().trim()
                binding.tvSend.isEnabled =
                    content.isNotEmpty() && content != selectContent
                // Example: pasting text that makes 1005 characters keeps the first 1000, puts the
                // cursor at the end and shows the limit toast; the setText re-enters this watcher,
                // but the length is then within the cap.
                if (s!!.length > maxLength) {
                    binding.edEditWrite.setText(s.toString().substring(0, maxLength))
                    binding.edEditWrite.setSelection(maxLength)
                    context?.let {
                        showToastCenter(it.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField, maxLength.toString()))
                    }
                }
            }
        })

        binding.ivClose.doubleClick { safeDismiss() }
        binding.tvSend.debounceClick {
            // The untrimmed text is stored, so onSendClick's checks see leading and trailing
            // whitespace too.
            param?.cmd = binding.edEditWrite.text.toString()
            onSendClick()
        }
    }

    /**
     * Called for every editState emission. The loading dialog closes in both cases; only success
     * dismisses, so after an error the user can edit and resend.
     */
    internal fun onEditRet(state: EditState) {
        DialogUtil.closeLoading()
        when (state) {
            is EditState.Succeed -> {
                safeDismiss(true)
            }

            is EditState.Error -> {
                state.error.toString().showToast()
            }
        }
    }

    private fun onSendClick() {
        Logger.d(TAG, "onSendClick,param = $param,roleInfo=$roleInfo")
        // Both values come from the arguments; without either, the click does nothing.
        if (param == null || roleInfo == null) return

        if (param!!.cmd.isNullOrEmpty()) {
            com.allarel.dawn.aigc.base.R.string.Story_Modify_copy2.showToast()
            return
        }

        val cmdLength = param?.cmd?.length ?: 0
        // The length checks differ by type: type 1 is checked only for local writes, while type 2
        // is checked whether local or not.
        if (param!!.reWriteType == 1 && param!!.isLocalWrite && cmdLength > 1000) {
            AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField, "1000").showToast()
            return
        }
        if (param!!.reWriteType == 2 && cmdLength > 1000) {
            AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField, "1000").showToast()
            return
        }

        // Hidden before any branch, so the keyboard is gone whether the dialog closes at once or
        // waits behind the loading dialog.
        KeyboardUtils.hideSoftInput(this.dialog?.window)

        // A local inspiration rewrite updates the view model directly and closes without a loading
        // dialog or network result.
        if (param!!.reWriteType == 1 && param!!.isLocalWrite) {
            //本地处理
            getVm()?.click(roleInfo!!, "改写灵感")
            getVm()?.setNewInspire(param!!.cmd ?: "")
            safeDismiss(true)
            return
        }

        if (param!!.reWriteType == 2 && param!!.isLocalWrite) {
            //本地处理
            getVm()?.savedStorySetting = param!!.cmd.cleanMsgTxt()
            safeDismiss(true)
            getVm()?.click(roleInfo!!, "改写故事设定")
            getVm()?.localSetModify(roleInfo!!, param!!)
            return
        }

        // to request
        DialogUtil.showLoadingDialog(activity, false)
        // The tracking label depends on reWriteType first; isPartReWrite is consulted only when
        // the type is neither 1 nor 2.
        if (param!!.reWriteType == 1) {
            getVm()?.click(roleInfo!!, "改写灵感")
        } else if (param!!.reWriteType == 2) {
            getVm()?.click(roleInfo!!, "改写故事设定")
        } else if (param!!.isPartReWrite) {
            getVm()?.click(roleInfo!!, "长按编辑")
        } else {
            getVm()?.click(roleInfo!!, "改写故事")
        }
        getVm()?.msgEdit(roleInfo!!, param!!)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must exist before init, which writes to the views.
        this.binding = DialogAieditChatEditWriteBinding.bind(view)
        binding.root.applyWindowInsets()
        setWindowStyle(this.dialog?.window, true)
        init()

        // Collection is tied to the dialog's lifecycleScope and runs until the dialog is
        // destroyed.
        lifecycleScope.launch {
            getVm()?.editState?.collect(EditStateCollector(this@ChatEditWriteDialog))
        }
    }
}
