/*
 * Full-screen dialog that lets the user edit a piece of text and submit it as a rewrite request
 * through the activity's AiEditViewModel. show() packs the AiEditParam and AiRoleId into the
 * arguments. onViewCreated binds the layout, calls init() to load them into the editor, and then
 * starts collecting the view model's editState. Send copies the text into param.cmd, validates it,
 * logs statistics, shows a loading dialog and calls msgEdit. The result comes back through
 * EditStateCollector to onEditRet, which closes the loading dialog and either shows the error or
 * dismisses.
 */
package com.allarel.dawn.aigc.aichat.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.databinding.DialogAiChatbotChatEditWriteBinding
import com.allarel.dawn.aigc.aichat.entity.AiEditParam
import com.allarel.dawn.aigc.aichat.entity.EditState
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.launch
import android.content.DialogInterface

/**
 * 改写gs或改写设定
 */
class ChatEditWriteDialog : BaseFullScreenDialog() {
    companion object {
        const val TAG = "ChatEditWriteDialog"
        const val KEY_PARAM = "param"
        const val KEY_PARAM_ROLE = "param_role"

        /**
         * Passes both values through fragment arguments, which init() reads back; the arguments
         * survive fragment recreation.
         */
        fun show(
            fragmentManager: FragmentManager,
            aiRoleId: AiRoleId,
            aiEditParam: AiEditParam,
        ) {
            val df = ChatEditWriteDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARAM_ROLE, aiRoleId)
                    putParcelable(KEY_PARAM, aiEditParam)
                }
            }
            showSafe(df, fragmentManager, TAG)
        }

    }

    /**
     * The text watcher enforces this cap. It stays 1000 unless the param supplies a maxContentLen
     * other than -1.
     */
    var maxLength: Int = 1000
    private var param: AiEditParam? = null
    private var roleInfo: AiRoleId? = null
    /**
     * The view model comes from the host activity on each access, so the dialog shares the
     * activity's instance. It is null while the dialog is not attached.
     */
    private val vm: AiEditViewModel?
        get() {
            return activity?.run {
                ViewModelProvider(this)[AiEditViewModel::class.java]
            }
        }

    private lateinit var binding: DialogAiChatbotChatEditWriteBinding

    /**
     * Without a param nothing can be sent, so the dialog dismisses itself at once.
     */
    private fun init() {
        param = arguments?.getParcelableCus(KEY_PARAM, AiEditParam::class.java)
        if (param == null) {
            safeDismiss(this, true)
            return
        }
        roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)
        if (!param?.title.isNullOrEmpty()) {
            binding.titleTxt.text = param?.title
        }

        if (!param?.editHint.isNullOrEmpty()) {
            binding.edEditWrite.hint = param?.editHint
        }

        // This is the baseline text: send stays disabled until the trimmed text is non-empty and
        // differs from it.
        val chatStr = param?.selectContent ?: ""
        binding.edEditWrite.setText(chatStr)
        // A value of -1 means no custom limit and keeps the default of 1000.
        if (param?.maxContentLen != -1) {
            maxLength = param?.maxContentLen?:1000
        }

        binding.edEditWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString().trim()
                val isEnable = str.isNotEmpty() && str != chatStr
                binding.tvSend.isEnabled = isEnable

                // 限制输入文本长度
                if (s?.length!! > maxLength) {
                    binding.edEditWrite.setText(s.toString().substring(0, maxLength))
                    binding.edEditWrite.setSelection(maxLength) // 保持光标在正确的位置
                    context?.run {
                        showToastCenter(
                            getString(
                                com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                                "${maxLength}"
                            )
                        )
                    }

                }
            }
        })

        binding.ivClose.doubleClick {
            safeDismiss(this)
        }


        // cmd carries the edited text to the view model and must be set before onSendClick
        // validates it.
        binding.tvSend.debounceClick {
            param?.cmd = binding.edEditWrite.text.toString()
            onSendClick()
        }
    }


    /**
     * EditStateCollector calls this for each emitted state, and every state first closes the
     * loading dialog opened in onSendClick.
     */
    fun onEditRet(state: EditState) {
        DialogUtil.closeLoading()
        when (state) {
            is EditState.Error -> {
                showToast(state.error.toString())
            }

            is EditState.Succeed -> {
                safeDismiss(this, true)
            }
        }
    }

    /**
     * The nested run blocks continue only when both param and roleInfo are set. Because run is
     * inline, return inside them leaves the whole method.
     */
    private fun onSendClick() {
        val m = param
        val r = roleInfo
        Logger.d(TAG, "onSendClick,param = $param,roleInfo=$roleInfo")
        m?.run {
            r?.run {
                if (m.cmd.isNullOrEmpty()) {
                    showToast(com.allarel.dawn.aigc.base.R.string.Story_Modify_copy2)
                    return
                }
                // Extra 1000-char checks apply to reWriteType 1 only when isLocalWrite is set, and
                // to reWriteType 2 always. Other types rely on the watcher's maxLength.
                val editLength = m.cmd?.length ?: 0
                if (m.reWriteType == 1) {
                    if (m.isLocalWrite && editLength > 1000) {
                        showToast(
                            AppUtil.context.getString(
                                com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                                "1000"
                            )
                        )
                        return
                    }
                }
                if (m.reWriteType == 2 && editLength > 1000) {
                    showToast(
                        AppUtil.context.getString(
                            com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                            "1000"
                        )
                    )
                    return
                }
                m.clickSlsName?.let {
                    if (it.isNotEmpty()) {
                        StatisticsUtil.clickEvent(it, "", "", m.clickSlsMap)
                    }
                }

                // The loading dialog is shown before the request, and onEditRet closes it when a
                // state arrives.
                DialogUtil.showLoadingDialog(activity, false)
                // The click label depends on reWriteType, and for other types on isPartReWrite.
                if (m.reWriteType == 1) {
                    vm?.click(r, "改写灵感")
                } else if (m.reWriteType == 2) {
                    vm?.click(r, "改写故事设定")
                } else {
                    if (m.isPartReWrite) {
                        vm?.click(r, "长按编辑")
                    } else
                        vm?.click(r, "改写故事")
                }
                vm?.msgEdit(r, m)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_ai_chatbot_chat_edit_write
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogAiChatbotChatEditWriteBinding.bind(view)
        dialog?.window?.run {
            navigationBarColor = getColor(com.allarel.dawn.aigc.res.R.color.color_26262B)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                navigationBarDividerColor = getColor(com.allarel.dawn.aigc.res.R.color.color_26262B)
            }
            StatusBarUtil.darkMode(this, false)
        }
        // init() reads binding, so it must follow the bind above.
        init()
        // Collection is tied to the dialog's lifecycleScope and stops when that scope ends. If vm
        // is null, nothing is collected.
        lifecycleScope.launch {
            vm?.editState?.collect(EditStateCollector(this@ChatEditWriteDialog))
        }
    }
}
