/*
 * A full-screen dialog lets the user edit a story setting as a title field and a content field,
 * both prefilled from an AiEditViewModel scoped to the host activity. Each field's text watcher
 * cuts input at 1000 characters and re-checks whether Send should be enabled. Send checks both
 * lengths again, passes the edits to the view model and dismisses. Meanwhile the dialog collects
 * the view model's editState flow, closing the loading indicator and then toasting an error or
 * dismissing on success.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotStorySettingBinding
import com.allarel.dawn.aigc.aichat.entity.EditState
import com.allarel.dawn.aigc.aichat.entity.StoryEditParam
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.launch

class ChatStorySettingsModifyDialog : BaseFullScreenDialog() {
    companion object {
        const val TAG = "ChatStorySettingsModifyDialog"
        const val KEY_PARAM_ROLE = "param_role"
        const val MAX_USER_CMD_LENGTH = 1000
        const val MAX_CMD_LENGTH = 1000
        /**
         * The AiRoleId travels in the arguments under KEY_PARAM_ROLE, and init reads it back from
         * there. A dialog created without this method has a null roleInfo, and onSendClick would
         * then throw at roleInfo!!.
         */
        fun show(fragmentManager: FragmentManager, aiRoleId: AiRoleId) {
            var dialog = ChatStorySettingsModifyDialog()
            var bundle = Bundle()
            bundle.putParcelable(KEY_PARAM_ROLE, aiRoleId)
            dialog.arguments = bundle
            dialog.showSafe(fragmentManager, TAG)
        }
    }
    private lateinit var binding: FragmentAiChatbotStorySettingBinding
    private var vm : AiEditViewModel? = null
    private var roleInfo: AiRoleId? = null
    private var param: StoryEditParam? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_ai_chatbot_story_setting
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAiChatbotStorySettingBinding.bind(view)
        val window = dialog?.window
        window?.let {
            it.navigationBarColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            // navigationBarDividerColor exists only from API 28 (P), so older devices keep their
            // default divider and only the bar color is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.navigationBarDividerColor = getColor(com.allarel.dawn.aigc.res.R.color.color_19191D)
            }
            StatusBarUtil.darkMode(it, false)
        }
        init()
        // The collection runs in the fragment's lifecycleScope, so it is cancelled when the dialog
        // is destroyed. If there is no activity or editState is null, nothing is collected.
        lifecycleScope.launch {
            getVm()?.apply {
                editState?.collect {
                    onEditRet(it)
                }
            }
        }
    }

    /**
     * The provider is keyed on the activity, so every call returns the same instance the host
     * shares. Once the fragment is detached, activity is null and the result is null.
     */
    private fun getVm(): AiEditViewModel? {
        return activity?.run {
            ViewModelProvider(this)[AiEditViewModel::class.java]
        }
    }

    private fun init() {
        roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)
        binding.inputTitle.originContentTxt = getVm()?.savedStorySetting
        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkSendButtonState()
                // Example: a paste that brings the text to 1005 characters is cut to the first
                // 1000, the caret moves to the end and a toast is shown. The setText call fires
                // afterTextChanged again with length 1000, which passes the check, so the
                // truncation does not loop.
                if (s?.length!! > MAX_USER_CMD_LENGTH) {
                    binding.inputTitle.setText(s.toString().substring(0, MAX_USER_CMD_LENGTH))
                    binding.inputTitle.setSelection(MAX_USER_CMD_LENGTH)
                    showToastCenter(context?.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,MAX_USER_CMD_LENGTH.toString()))
                }
            }
        })
        binding.inputContent.originContentTxt = getVm()?.usrInput?.toString()
        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                checkSendButtonState()
                // This is the same truncation as the title field, here applied to the content
                // field with MAX_CMD_LENGTH.
                if (s?.length!! > MAX_CMD_LENGTH) {
                    binding.inputContent.setText(s.toString().substring(0, MAX_CMD_LENGTH))
                    binding.inputContent.setSelection(MAX_CMD_LENGTH)
                    showToastCenter(context?.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,MAX_USER_CMD_LENGTH.toString()))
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
     * The loading indicator is closed for every state. Any state other than Error or Succeed does
     * nothing further.
     */
    fun onEditRet(ret : EditState){
        DialogUtil.closeLoading()
        when(ret) {
            is EditState.Error -> {
                ret.error.toString().showToast()
            }

            is EditState.Succeed -> {
                safeDismiss(true)
            }
        }
    }

    private fun onSendClick() {
        val title  = binding.inputTitle.text.toString()
        val content  = binding.inputContent.text.toString()
        // These checks return before any view model call, so over-long text is never handed over.
        // Both limits are currently 1000.
        if (title.length > MAX_USER_CMD_LENGTH){
            AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,MAX_CMD_LENGTH.toString()).showToast()
            return
        }
        if (content.length > MAX_CMD_LENGTH){
            AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,MAX_CMD_LENGTH.toString()).showToast()
            return
        }
        // click is given the role, and setNewStorySet the edited texts. Both are skipped when
        // getVm returns null.
        getVm()?.apply {
            click(roleInfo!!,"改写故事设定")
        }
        getVm()?.setNewStorySet(title,content)
        // The dialog dismisses right after handing the values over and does not wait for an
        // editState result.
        safeDismiss(true)
    }

    // Send is enabled only when either field differs from the saved values.
    private fun checkSendButtonState() {
        // text.toString() is never null, so when savedStorySetting is null the title comparison is
        // unequal and Send stays enabled.
        binding.tvSend.isEnabled = binding.inputTitle.text.toString() != getVm()?.savedStorySetting
                || binding.inputContent.text.toString() != getVm()?.usrInput?.toString()
    }
}
