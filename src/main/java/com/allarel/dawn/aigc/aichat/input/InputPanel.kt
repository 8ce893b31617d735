/*
 * Chat input bar with a text field capped at 400 characters and an optional single image that must
 * finish uploading before it can be sent. A main-looper handler re-checks every 800 ms whether the
 * send button should be enabled; attaching to the window starts this loop and detaching stops it.
 * The send button and the IME send or Enter action both reach sendMessage. sendMessage gathers the
 * trimmed text and any uploaded image, resets the field, hint and attachment, and passes a
 * MessageSendParam to the InputCallback. setupConversation must run first, because sendMessage
 * returns early while activity is null.
 */
package com.allarel.dawn.aigc.aichat.input

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotInputPanelBinding
import com.allarel.dawn.aigc.aichat.ext.ConversationExtension
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.message.bean.SendImgBean
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.InputAwareLayout
import com.allarel.dawn.aigc.base.widget.SimpleTextWatcher
import com.allarel.dawn.aigc.picselect.PicSelectBuilder
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.fork.isSingleSelectPreview

class InputPanel@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG: String = "ConversationInputPanel"
    private var extension: ConversationExtension? = null

    private val binding: AiChatbotInputPanelBinding =
            AiChatbotInputPanelBinding.inflate(LayoutInflater.from(context), this)
    private var inputCallback: InputCallback? = null
    private var sendCloseInput: Boolean = true
    /**
     * Top margins for the holder view when the bottom pane is shown or hidden, applied by
     * setBottomSpace.
     */
    private val bottomPaneShow = 12.getDp()
    private val bottomPaneHide = 18.getDp()
    private var onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener? =
            null
    /**
     * Maximum text length; afterInputTextChanged cuts any overflow back to this limit.
     */
    private val TEXT_LENGTH = 400
    /**
     * Decides whether the add-image button reappears after a send; setSupportImgAdd sets it to
     * true.
     */
    var canAddImg = false
    private var fragment: BaseFragment? = null
    private var activity: FragmentActivity? = null
    private var rootLinearLayout: InputAwareLayout? = null

    /**
     * Runs from onTextChanged: the field is one line when empty and up to 10 lines otherwise. For
     * overflow, take 398 chars with 5 pasted at start 398: length 403 deletes [400, 403), keeping
     * two pasted chars. The delete fires the watcher again at length 400, so it stops there.
     */
    private fun afterInputTextChanged(s: CharSequence, start: Int, count: Int) {
        if (s.isEmpty()) {
            binding.editText.maxLines = 1
        } else {
            binding.editText.maxLines = 10
        }
        // 在监听文字改变的监听事件中
        val length = s.length
        if (length > TEXT_LENGTH) {
            StringUtils.getString(
                    R.string.GAIVirtualRoleChat_ChatInput_textLimit,
                    TEXT_LENGTH.toString()
            ).showToast()
            binding.editText.editableText.delete(
                    start + count - (length - TEXT_LENGTH),
                    start + count
            )
        }
    }

    /**
     * Returns with a toast while a send is in progress, and does nothing without a fragment.
     * Otherwise it opens a picker for one image, with no camera and with compression on.
     */
    private fun doAddImgClick() {
        if (inputCallback?.sending() == true){
            R.string.Creative_Workshop_Feedback_Text3_150.showToast()
            return
        }
        if (fragment == null) return
        val builder = PicSelectBuilder()
                .setChooseMode(SelectMimeType.ofImage()).setCompressAble(true)
                .setParamBlock {
                    it.setSelectionMode(1)
                            .isDirectReturnSingle(true)
                            .isSingleSelectPreview(true)
                            .setMaxSelectNum(1)
                            .isDisplayCamera(false)
                }
        builder.setFragment(fragment!!).setResultBlock {
            if (it.isNotEmpty()) {
                // Saves the current hint so that deleteBlock and sendMessage can restore it after
                // the attachment hint is removed.
                originHit = binding.editText.hint.toString()
                binding.editText.setHint(R.string.Creat_Role_chatbot_description_text_240)
                binding.addImg.visibility = View.GONE
                binding.addImgLayout.visibility = View.VISIBLE
                binding.imgAddP.startUpLoad(it.getOrNull(0), fragment)
            }
        }.build()
    }

    // 定时刷新发送按钮的可用状态
    private val handler: Handler = Handler(Looper.getMainLooper()) {
        // Enabled only when no send is in progress and there is text, or a visible attachment with
        // a non-empty ossPath; the same image test gates an empty-text send.
        binding.extImageView.setEnabled(
                inputCallback?.sending() != true && (binding.editText.length() > 0
                        || binding.addImgLayout.visibility == View.VISIBLE && !binding.imgAddP.ossPath.isNullOrEmpty())
        )
        // Re-posting itself turns this callback into a loop that keeps running until
        // onDetachedFromWindow removes all pending messages.
        handler.sendEmptyMessageDelayed(1, 800)
        true
    }

    init {
        setPadding(0, 16f.getDp(), 0, 0)
        // Stays disabled until the first poll, 800 ms later, computes the real state.
        binding.extImageView.isEnabled = false
        binding.extImageView.doubleClick {
            onExtImageViewClick()
        }
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is treated as empty, which resets the field to one line.
                afterInputTextChanged(s ?: "", start, count)
            }
        })
        handler.sendEmptyMessageDelayed(1, 800)
        // Removing the attachment brings back the add button and restores the saved hint; an empty
        // originHit means no hint was saved.
        binding.imgAddP.deleteBlock = {
            binding.addImgLayout.visibility = View.GONE
            binding.addImg.visibility = View.VISIBLE
            if (originHit.isNotEmpty()) {
                binding.editText.setHint(originHit)
            }
        }
    }

    fun getTopFuncLayout(): FrameLayout = binding.topFunLayout
    private fun isImgLoading() = binding.imgAddP.isLoading
    private fun onExtImageViewClick() {
        sendMessage()
    }

    /**
     * Each call through a nullable field is skipped when that field is null; rootLinearLayout
     * hides both the attached panel and the soft keyboard for the edit text.
     */
    fun closeConversationInputPanel() {
        extension?.reset()
        rootLinearLayout?.hideAttachedInput(true)
        rootLinearLayout?.hideCurrentInput(binding.editText)
    }

    /**
     * Returns early if setupConversation has not set activity, or if that activity is finishing or
     * destroyed.
     */
    private fun sendMessage() {
        val activity = activity ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        var text = binding.editText.text.toString().trimStart().trimEnd()
        // An empty field returns only when no uploaded image is shown. Whitespace-only text is
        // trimmed to empty, so it counts as an empty field here.
        if (text.isEmpty()) {
            if (binding.addImgLayout.visibility != View.VISIBLE || binding.imgAddP.ossPath.isNullOrEmpty()) {
                return
            }
        }
        // An upload that is still running blocks the send with a toast, and the text stays in the
        // field.
        if (isImgLoading()) {
            R.string.Creative_Workshop_Feedback_Text3_150.showToast()
            return
        }
        var imgBean: SendImgBean? = null
        // Type 1 is text only; type 2 requires both an upload path and a local path. Text "hi"
        // with an uploaded image gives MessageSendParam("hi", 2, bean); width and height fall back
        // to 0 without localMedia.
        var type = 1
        if (binding.addImgLayout.visibility == View.VISIBLE) {
            val ossPa = binding.imgAddP.ossPath
            val path = binding.imgAddP.localMedia?.availablePath
            if (!(ossPa.isNullOrEmpty() || path.isNullOrEmpty())) {
                imgBean =
                        SendImgBean(
                                path,
                                ossPa,
                                binding.imgAddP.localMedia?.width?: 0,
                                binding.imgAddP.localMedia?.height?: 0
                        )
                type = 2
            }
        }
        try {
            // Clearing fires the watcher, which sets maxLines back to 1. Any exception is printed
            // and ignored, so the send still goes ahead with the text captured above.
            binding.editText.setText("")
        }catch (e : Throwable){
            e.printStackTrace()
        }

        binding.addImgLayout.visibility = View.GONE
        // The add-image button comes back only for panels where setSupportImgAdd was called.
        binding.addImg.visibility = if (canAddImg) View.VISIBLE else View.GONE
        if (originHit.isNotEmpty()) {
            binding.editText.setHint(originHit)
        }
        // The callback runs last, after the panel has been reset, so it sees an empty field.
        inputCallback?.onSend(MessageSendParam(text, type, imgBean))
    }

    /**
     * 输入框是否有焦点
     */
    val isInputFocused: Boolean
        get() = binding.editText.isFocused

    interface OnConversationInputPanelStateChangeListener {
        fun onInputPanelExpanded()
        fun onInputPanelCollapsed()
    }

    fun setOnConversationInputPanelStateChangeListener(onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener?) {
        this.onConversationInputPanelStateChangeListener = onConversationInputPanelStateChangeListener
    }

    private var originHit = ""
    /**
     * Restarts the enable-state loop, which onDetachedFromWindow cleared.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.sendEmptyMessageDelayed(1, 800)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing every message stops the 800 ms loop, so it does not keep running after the view
        // is detached.
        extension?.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The holder's top margin becomes 12dp while the pane is visible and 18dp otherwise;
     * reassigning layoutParams applies the change.
     */
    fun setBottomSpace(paneVisible: Boolean) {
        val params = binding.holder.layoutParams as LayoutParams
        params.topMargin = if (paneVisible) bottomPaneShow else bottomPaneHide
        binding.holder.layoutParams = params
    }

    /**
     * Check mode hides both the text field and the send button.
     */
    fun setCheckMode(check: Boolean) {
        binding.editText.isVisible = !check
        binding.extImageView.isVisible = !check
    }

    /**
     * Makes the add-image button visible and wires it to the picker, and canAddImg keeps the
     * button shown after each send.
     */
    fun setSupportImgAdd() {
        canAddImg = true
        binding.addImg.isVisible = canAddImg
        binding.addImg.doubleClick {
            doAddImgClick()
        }
    }

    /**
     * Must run before any send: it stores the callback, the fragment that image picking needs, the
     * activity that sendMessage needs, and the root layout used to close input.
     */
    fun setupConversation(
            inputCallback: InputCallback,
            sendCloseInput: Boolean = true,
            fragment: BaseFragment? = null,
            fragmentActivity: FragmentActivity,
            rootInputAwareLayout: InputAwareLayout?
    ) {
        this.inputCallback = inputCallback
        this.sendCloseInput = true
        // The background view's visibility follows the sendCloseInput argument.
        binding.bgView.isVisible = sendCloseInput
        this.fragment = fragment
        this.activity = fragmentActivity
        this.rootLinearLayout = rootInputAwareLayout
        binding.editText.setHorizontallyScrolling(false);
        binding.editText.isVerticalScrollBarEnabled = true;
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (inputCallback.sending()) {
                R.string.Creative_Workshop_Feedback_Text3_150.showToast()
                return@setOnEditorActionListener true
            }
            // Only an IME send action or an Enter key-down counts; any other action returns false,
            // so default handling continues.
            val result = actionId == EditorInfo.IME_ACTION_SEND
                    || event?.let {
                event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER
            } ?: false
            if (!result) return@setOnEditorActionListener false
            // A user who is not logged in has the panel closed and focus cleared, is sent to the
            // login route, and the action is consumed.
            if(!AccountManager.isLogined()){
                closeConversationInputPanel()
                binding.editText.clearFocus()
                GAIRouter.build("/gai/login/LoginHalfActivity").start(context)
                return@setOnEditorActionListener true;
            }
            // Uses the sendCloseInput argument to close the panel before sending.
            if (sendCloseInput) {
                closeConversationInputPanel()
            }
            sendMessage()
            true
        }
    }

    /**
     * 显示软键盘
     */
    fun showSoft() {
        KeyboardUtils.showSoftInput(binding.editText)
    }

    /**
     * A null or empty hint is ignored; otherwise the new hint also becomes originHit, so later
     * restores bring it back.
     */
    fun updateInputHint(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.editText.setHint(text)
            originHit = text
        }
    }
}
