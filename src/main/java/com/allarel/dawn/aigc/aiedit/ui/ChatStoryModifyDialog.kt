/*
 * Lets the user edit a story's title and content in a full-screen dialog and submits the edit
 * through the activity-scoped AiEditViewModel. show packs the role id and the StoryEditParam into
 * the arguments. onViewCreated binds the layout and calls init, which reads them, fills both
 * fields and wires the listeners. It then collects vm.editState in lifecycleScope. The text
 * watchers cap each field's length and recompute the send button. onSendClick validates the text,
 * writes it into param, shows a loading dialog and calls the view model. Each editState result
 * closes that loading dialog and either shows a toast with the error or dismisses the dialog.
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
import com.allarel.dawn.aigc.aiedit.databinding.FragmentStorySetBinding
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.entity.StoryEditParam
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.setWindowStyle
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.showToastCenter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ChatStoryModifyDialog : BaseFullScreenDialog() {

    companion object {
        const val TAG = "ChatStoryModifyDialog"

        const val KEY_PARAM = "param"
        const val KEY_PARAM_ROLE = "param_role"
        /**
         * Limits are checked against String.length, so they count UTF-16 chars rather than visible
         * characters.
         */
        const val MAX_TITLE_LENGTH = 100
        const val MAX_CONTENT_LENGTH = 5000

        /**
         * The dialog's only entry point: init reads both arguments back under these keys, and the
         * fragment is shown under TAG.
         */
        fun show(
            fragmentManager: FragmentManager,
            aiRoleId: AiRoleId,
            aiEditParam: StoryEditParam,
        ) {
            val dialog = ChatStoryModifyDialog()
            val bundle = Bundle().apply {
                putParcelable(KEY_PARAM_ROLE, aiRoleId)
                putParcelable(KEY_PARAM, aiEditParam)
            }
            dialog.arguments = bundle
            dialog.showSafe(fragmentManager, TAG)
        }
    }

    /**
     * Each read builds a provider on the host activity and returns that activity's shared
     * instance. The value is null while the dialog is detached, and the ?. calls on it then do
     * nothing.
     */
    private val vm: AiEditViewModel?
        get() {
            return this.activity?.let {
                ViewModelProvider(it).get(AiEditViewModel::class.java)
            }
        }

    private var param: StoryEditParam? = null
    /**
     * These hold the param's text as it was when the dialog opened. resetSendState compares
     * against them, because param itself is overwritten on send.
     */
    private var baseTitle: String? = null
    private var baseContent: String? = null
    private var roleInfo: AiRoleId? = null
    private lateinit var binding: FragmentStorySetBinding

    override fun getLayoutRes(): Int {
        return com.allarel.dawn.aigc.aiedit.R.layout.fragment_story_set
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStorySetBinding.bind(view)
        binding.root.applyWindowInsets()
        // Adjust-resize lets the window shrink above the keyboard so the long content field stays
        // reachable.
        setWindowStyle(dialog?.window, true)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        init()
        // The collector lives in the view's lifecycleScope, so collection stops when that scope is
        // cancelled. If vm is null at this point, nothing is collected.
        lifecycleScope.launch {
            vm?.editState?.collect(object : FlowCollector<EditState> {
                suspend fun handleEditState(it: EditState) {
                    onEditRet(it)
                }

                override suspend fun emit(it: EditState) {
                    handleEditState(it)
                }
            })
        }
    }

    private fun init() {
        // Send starts enabled. It is only recomputed after the first text change, because the
        // prefill below runs before the watchers are attached.
        binding.tvSend.isEnabled = true
        param = arguments?.getParcelableCus(KEY_PARAM, StoryEditParam::class.java)
        if (param == null) {
            // A missing param closes the dialog at once, before any listener is set, so the rest
            // of init assumes param is non-null.
            this@ChatStoryModifyDialog.safeDismiss(true)
            return
        }
        roleInfo = arguments?.getParcelableCus(KEY_PARAM_ROLE, AiRoleId::class.java)
        baseTitle = param?.title
        baseContent = param?.content

        // The fields are filled before the watchers are added, so the prefill does not trigger
        // truncation or resetSendState.
        binding.inputTitle.setText(cleanMsgTxt(param?.title))
        binding.inputContent.setText(cleanMsgTxt(param?.content))

        binding.ivBack.doubleClick {
            this@ChatStoryModifyDialog.safeDismiss()
        }
        binding.tvSend.debounceClick {
            onSendClick()
        }

        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // If an edit or paste makes 120 chars, the field is reset to the first 100 and the
            // cursor goes to the end. That setText re-enters this method with length exactly 100,
            // which passes the check, so the truncation happens only once.
            override fun afterTextChanged(s: Editable?) {
                resetSendState()
                if (s!!.length > MAX_TITLE_LENGTH) {
                    binding.inputTitle.setText(s.toString().substring(0, MAX_TITLE_LENGTH))
                    binding.inputTitle.setSelection(MAX_TITLE_LENGTH)
                    context?.let {
                        showToastCenter(
                            it.getString(
                                R.string.GAIInfra_MaxLengthTextField_textField,
                                "$MAX_TITLE_LENGTH"
                            )
                        )
                    }
                }
            }

        })
        binding.inputContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Same capping as for the title, at 5000 chars for the content field.
            override fun afterTextChanged(s: Editable?) {
                resetSendState()
                if (s!!.length > MAX_CONTENT_LENGTH) {
                    binding.inputContent.setText(s.toString().substring(0, MAX_CONTENT_LENGTH))
                    binding.inputContent.setSelection(MAX_CONTENT_LENGTH)
                    context?.let {
                        showToastCenter(
                            it.getString(
                                R.string.GAIInfra_MaxLengthTextField_textField,
                                "$MAX_CONTENT_LENGTH"
                            )
                        )
                    }
                }
            }

        })
    }

    private fun onEditRet(state: EditState) {
        // Loading is closed for every state, success or error, since onSendClick opened it before
        // calling the view model.
        DialogUtil.closeLoading()
        when (state) {
            is EditState.Error -> {
                showToast(state.error.toString())
            }

            is EditState.Succeed -> {
                this@ChatStoryModifyDialog.safeDismiss(true)
            }
        }
    }

    /**
     * The checks run in order: empty title, long title, empty content, long content. The first one
     * that fails shows a toast and stops the send, so param is left untouched.
     */
    private fun onSendClick() {
        KeyboardUtils.hideSoftInput(dialog?.window)

        val title = binding.inputTitle.text.toString()
        val content = binding.inputContent.text.toString()
        if (title.isEmpty()) {
            showToast("请输入标题")
            return
        }
        if (title.length > MAX_TITLE_LENGTH) {
            showToast(getString(R.string.Creative_Workshop_Feedback_Text5_150, "$MAX_TITLE_LENGTH"))
            return
        }

        if (content.isEmpty()) {
            showToast(R.string.Story_Modify_copy2)
            return
        }
        if (content.length > MAX_CONTENT_LENGTH) {
            showToast(getString(R.string.Creative_Workshop_Feedback_Text6_150, "$MAX_CONTENT_LENGTH"))
            return
        }

        // param is changed in place; resetSendState compares against the text the dialog opened
        // with, so edits whose send failed can be sent again.
        param?.let {
            it.title = title
            it.content = content
        }

        // The loading dialog stays up until onEditRet receives the next editState emission.
        DialogUtil.showLoadingDialog(activity, false)
        // These calls rely on roleInfo and param being set by init. For param this holds because
        // init dismisses the dialog when it is null.
        vm?.click(roleInfo!!, "改写故事")
        vm?.msgEditStory(roleInfo!!, param!!)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Send is enabled only when both fields are non-empty and at least one differs from the text
     * the dialog opened with.
     * Changing only the title is enough, but clearing either field disables it.
     */
    private fun resetSendState() {
        // Example: the dialog opens with title "A" and content "B". Changing the content to "C"
        // enables send. Changing it back to "B" disables it again.
        val etTitle = binding.inputTitle.text.toString()
        val etContent = binding.inputContent.text.toString()

        // 内容有改变，才能发送
        binding.tvSend.isEnabled =
            etTitle.isNotEmpty() &&
                    etContent.isNotEmpty() &&
                    (
                            etTitle != baseTitle ||
                                    etContent != baseContent
                            )
    }
}
