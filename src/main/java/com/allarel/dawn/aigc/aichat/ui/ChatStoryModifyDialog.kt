/*
 * Full-screen dialog for editing a story's title and content and sending the edit. show packs an
 * AiRoleId and a StoryEditParam into the arguments. onViewCreated binds the view, styles the
 * window, runs init to fill the fields and attach length watchers, then collects editState from
 * the activity-scoped AiEditViewModel. On send, the input is validated, the edited text is written
 * into param, a loading dialog appears and msgEditStory is called. The result comes back through
 * editState to onEditRet, which closes the loading dialog and then either shows a toast or
 * dismisses.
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
import com.allarel.dawn.aigc.aichat.databinding.FragmentAiChatbotStorySetBinding
import com.allarel.dawn.aigc.aichat.entity.EditState
import com.allarel.dawn.aigc.aichat.entity.StoryEditParam
import com.allarel.dawn.aigc.aichat.http.AiRoleId
import com.allarel.dawn.aigc.aichat.util.cleanMsgTxt
import com.allarel.dawn.aigc.aichat.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.launch

class ChatStoryModifyDialog : BaseFullScreenDialog() {

    private var vm: AiEditViewModel? = null

    /**
     * Scoped to the hosting activity, so every call returns that activity's single
     * AiEditViewModel. It returns null once the fragment is detached.
     */
    private fun getVm(): AiEditViewModel? {
        return activity?.let { ViewModelProvider(it).get(AiEditViewModel::class.java) }
    }

    private var roleInfo: AiRoleId? = null

    private var param: StoryEditParam? = null

    /**
     * baseTitle and baseContent hold the original values from param. resetSendState compares
     * against them, and they keep those values after onSendClick overwrites param.
     */
    private var baseTitle: String? = null

    private var baseContent: String? = null

    private fun init() {
        binding.tvSend.isEnabled = true
        param = arguments?.getParcelableCus(KEY_PARAM, StoryEditParam::class.java)
        // Without a StoryEditParam there is nothing to edit, so the dialog closes before any
        // listener is set. roleInfo is not checked here, and the later roleInfo!! throws if it was
        // missing.
        if (param == null) {
            this.safeDismiss(true)
            return
        }

        roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)
        baseTitle = param?.title
        baseContent = param?.content
        // The fields are filled before the watchers are attached, so these setText calls do not
        // run resetSendState. The send button stays enabled from the line above until the first
        // edit.
        binding.inputTitle.setText(cleanMsgTxt(param?.title))
        binding.inputContent.setText(cleanMsgTxt(param?.content))
        binding.ivBack.doubleClick { this.safeDismiss() }
        binding.tvSend.debounceClick { onSendClick() }

        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetSendState()
                // Pasting 120 characters is cut to the first 100. That setText fires this watcher
                // again, which now sees 100 characters and stops, so there is no loop. The cursor
                // then moves to the end.
                if (s!!.length > MAX_TITLE_LENGTH) {
                    binding.inputTitle.setText(
                        s.toString().substring(0, MAX_TITLE_LENGTH)
                    )
                    binding.inputTitle.setSelection(MAX_TITLE_LENGTH)

                    this@ChatStoryModifyDialog.context?.run {
                        showToastCenter(
                            getString(
                                com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                                MAX_TITLE_LENGTH.toString()
                            )
                        )
                    }

                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })

        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                resetSendState()

                // Same truncation as the title, at 5000 characters. For example, 5003 characters
                // become 5000 and a toast shows the limit.
                if (s!!.length > MAX_CONTENT_LENGTH) {
                    binding.inputContent.setText(
                        s.toString().substring(0, MAX_CONTENT_LENGTH)
                    )
                    binding.inputContent.setSelection(MAX_CONTENT_LENGTH)
                    this@ChatStoryModifyDialog.context?.run {
                        showToastCenter(
                            getString(
                                com.allarel.dawn.aigc.base.R.string.GAIInfra_MaxLengthTextField_textField,
                                MAX_CONTENT_LENGTH.toString()
                            )
                        )
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    internal fun onEditRet(action: EditState) {
        // The loading dialog opened in onSendClick is closed on any result. Error shows its
        // message and Succeed closes this dialog.
        DialogUtil.closeLoading()
        when (action) {
            is EditState.Error -> {
                showToast(action.error.toString())
            }

            is EditState.Succeed -> {
                this@ChatStoryModifyDialog.safeDismiss(true)
            }
        }
    }

    private fun onSendClick() {
        val title = binding.inputTitle.text.toString()
        val content = binding.inputContent.text.toString()

        // The first failing check shows a toast and stops, in this order: empty title, title too
        // long, empty content, content too long. The watchers already truncate both fields, so the
        // length checks normally pass.
        if (title.isEmpty()) {
            showToast("请输入标题")
            return
        }

        val titleLength = title.length
        if (titleLength > MAX_TITLE_LENGTH) {
            showToast(
                getString(
                    com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text5_150,
                    MAX_TITLE_LENGTH.toString()
                )
            )
            return
        }

        if (content.isEmpty()) {
            showToast(com.allarel.dawn.aigc.base.R.string.Story_Modify_copy2)
            return
        }
        val contentLength = content.length
        if (contentLength > MAX_CONTENT_LENGTH) {
            showToast(
                getString(
                    com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text6_150,
                    MAX_CONTENT_LENGTH.toString()
                )
            )
            return
        }

        // Writes the edits into the same StoryEditParam taken from the arguments, so msgEditStory
        // receives the new title and content.
        param?.run {
            this.title = title
            this.content = content
        }

        DialogUtil.showLoadingDialog(activity, false)
        // roleInfo!! throws if the role argument was absent.
        getVm()?.click(roleInfo!!, "改写故事")
        getVm()?.msgEditStory(roleInfo!!, param!!)
    }

    /**
     * Send is enabled only when both fields are non-empty and at least one differs from the
     * original. Unchanged title plus unchanged content gives false, a changed title gives true,
     * and either field empty gives false.
     */
    private fun resetSendState() {
        val title = binding.inputTitle.text.toString()
        val content = binding.inputContent.text.toString()
        val isSendBtnState = if (title.isNotEmpty() && content.isNotEmpty()) {
            if (title == baseTitle) {
                content != baseContent
            } else {
                true
            }
        } else {
            false
        }

        binding.tvSend.isEnabled = isSendBtnState
    }

    /**
     * Bound in onViewCreated before init runs. Touching it earlier throws.
     */
    private lateinit var binding: FragmentAiChatbotStorySetBinding

    override fun getLayoutRes(): Int {
        return R.layout.fragment_ai_chatbot_story_set
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAiChatbotStorySetBinding.bind(view)

        dialog?.window?.apply {
            setNavigationBarColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            // setNavigationBarDividerColor only exists from API 28, so it is guarded.
            if (Build.VERSION.SDK_INT >= 28) {
                setNavigationBarDividerColor(getColor(com.allarel.dawn.aigc.res.R.color.color_19191D))
            }
            StatusBarUtil.darkMode(this, false)
        }

        init()

        // Runs in the fragment's lifecycleScope, so collection ends when the fragment is
        // destroyed. Each emitted EditState is handled by onEditRet.
        lifecycleScope.launch {
            getVm()?.editState?.collect { onEditRet(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * Both limits are counted in String.length units (UTF-16 chars), in the watchers and in
         * onSendClick.
         */
        const val MAX_TITLE_LENGTH = 100
        const val MAX_CONTENT_LENGTH = 5000

        const val TAG = "ChatStoryModifyDialog"
        const val KEY_PARAM = "param"
        const val KEY_PARAM_ROLE = "param_role"

        /**
         * The role goes under KEY_PARAM_ROLE and the param under KEY_PARAM, the keys init reads
         * back. The dialog is then shown through showSafe with TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            aiRoleId: AiRoleId,
            aiEditParam: StoryEditParam,
        ) {
            ChatStoryModifyDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARAM_ROLE, aiRoleId)
                    putParcelable(KEY_PARAM, aiEditParam)
                }
            }.showSafe(fragmentManager, TAG)
        }
    }
}
