/*
 * Shows a full-screen dialog for editing a story's title and user content, starting from values
 * held in the activity-scoped AiEditViewModel. show() packs an AiRoleId into the arguments, and
 * init() reads it back after onViewCreated has bound the layout. Both text fields share one rule:
 * trim input beyond MAX_CMD_LENGTH, and enable the send button only when either field differs from
 * the view model's values. Sending records a click for the role, passes the new title and content
 * to the view model, and dismisses. While the view is alive, edit results from the view model's
 * editState flow close the loading dialog and either dismiss or show the error.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.databinding.FragmentStorySettingBinding
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.entity.StoryEditParam
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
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
import com.allarel.dawn.aigc.base.R as BaseR

class ChatStorySettingsModifyDialog : BaseFullScreenDialog() {
    private lateinit var binding: FragmentStorySettingBinding

    private var roleInfo: AiRoleId? = null
    private var param: StoryEditParam? = null

    /**
     * Each read asks the activity's ViewModelProvider again, so the dialog always shares the
     * activity's instance; it is null while the dialog has no activity, and every vm?. call then
     * does nothing.
     */
    private var vm: AiEditViewModel? = null
        get() {
            field = activity?.let { ViewModelProvider(it)[AiEditViewModel::class.java] }
            return field
        }

    private fun init() {
        // The role is required later: onSendClick uses roleInfo!!, so a dialog opened without
        // show() would fail on send.
        roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)

        binding.inputTitle.originContentTxt = vm?.savedStorySetting
        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is refreshed on every edit, before any truncation.
                resetSendState()

                // 超出限制长度
                if (s?.length!! > MAX_CMD_LENGTH) {
                    binding.inputTitle.setText(s.toString().substring(0, MAX_CMD_LENGTH))
                    binding.inputTitle.setSelection(MAX_CMD_LENGTH)
                    context?.let { showToastCenter(it.getString(BaseR.string.GAIInfra_MaxLengthTextField_textField, MAX_CMD_LENGTH.toString())) }
                }
            }
        })

        // The content's starting value is the view model's usrInput as a string; resetSendState
        // compares against the same value.
        val defUsrInput = vm?.usrInput?.toString()
        binding.inputContent.originContentTxt = defUsrInput
        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                resetSendState()

                // 超出限制长度
                if (s?.length!! > MAX_CMD_LENGTH) {
                    binding.inputContent.setText(s.toString().substring(0, MAX_CMD_LENGTH))
                    binding.inputContent.setSelection(MAX_CMD_LENGTH)
                    context?.let { showToastCenter(it.getString(BaseR.string.GAIInfra_MaxLengthTextField_textField, MAX_CMD_LENGTH.toString())) }
                }
            }
        })

        binding.ivBack.doubleClick {
            safeDismiss()
        }

        binding.tvSend.debounceClick {
            onSendClick()
        }
    }

    /**
     * The loading indicator is closed for both outcomes; only success dismisses the dialog, and an
     * error leaves it open for another try.
     */
    private fun onEditRet(editState: EditState) {
        DialogUtil.closeLoading()
        when (editState) {
            is EditState.Succeed -> {
                // 回传修改成功
                safeDismiss(true)
            }

            is EditState.Error -> {
                showToast(editState.error.toString())
            }
        }
    }

    private fun onSendClick() {
        // The keyboard is hidden before any check, so it is gone even when a length toast stops
        // the send.
        KeyboardUtils.hideSoftInput(dialog?.window)

        val newTitle = binding.inputTitle.text.toString()
        val newInput = binding.inputContent.text.toString()

        // 超出限制长度
        if (newTitle.length > MAX_CMD_LENGTH) {
            showToast(AppUtil.getContext().getString(BaseR.string.GAIInfra_MaxLengthTextField_textField, MAX_CMD_LENGTH.toString()))
            return
        }

        // 超出限制长度
        if (newInput.length > MAX_USER_CMD_LENGTH) {
            showToast(AppUtil.getContext().getString(BaseR.string.GAIInfra_MaxLengthTextField_textField, MAX_USER_CMD_LENGTH.toString()))
            return
        }

        // The click is recorded before the new setting is handed to the view model.
        vm?.click(roleInfo!!, "改写故事设定")
        vm?.setNewStorySet(newTitle, newInput)

        safeDismiss(true)
    }

    private fun resetSendState() {
        val userInput = binding.inputContent.text.toString()
        val defUserInput = vm?.usrInput?.toString()
        // For example, with the title unchanged and the content equal to usrInput, the button is
        // disabled; changing either field enables it, and restoring both values disables it again.
        binding.tvSend.isEnabled = binding.inputTitle.text.toString() != vm?.savedStorySetting || userInput != defUserInput
    }

    override fun getLayoutRes() = R.layout.fragment_story_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be assigned before init(), which reads and wires its views.
        binding = FragmentStorySettingBinding.bind(view)

        binding.root.applyWindowInsets()

        setWindowStyle(dialog?.window, true)

        // Resize mode lets the layout shrink above the soft keyboard, so the send button stays
        // reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        init()

        // Collection runs in the dialog's lifecycleScope and is cancelled when that scope ends.
        lifecycleScope.launch {
            vm?.editState?.collect { onEditRet(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {
        const val KEY_PARAM_ROLE = "param_role"
        const val MAX_CMD_LENGTH = 1000
        const val MAX_USER_CMD_LENGTH = 1000

        const val TAG = "ChatStorySettingsModifyDialog"

        /**
         * The AiRoleId is stored under KEY_PARAM_ROLE, the key init() reads back with
         * getParcelableCus.
         */
        fun show(fragmentManager: FragmentManager, aiRoleId: AiRoleId) {
            val dialog = ChatStorySettingsModifyDialog()
            val bundle = Bundle()
            bundle.putParcelable(KEY_PARAM_ROLE, aiRoleId)

            dialog.arguments = bundle
            dialog.showSafe(fragmentManager, TAG)
        }
    }
}
