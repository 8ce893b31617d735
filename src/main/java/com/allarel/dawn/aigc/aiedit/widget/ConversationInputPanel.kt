/*
 * Hosts the chat input bar: an editor capped at 400 characters, a send button, inspire and story
 * shortcut icons, and an extension pager sized to the keyboard. setupConversation must run first,
 * because it supplies the fragment, role, extension and root InputAwareLayout that later calls
 * dereference. A main-looper handler re-checks every 800 ms whether the send button should be
 * enabled. Text is sent either by tapping the send button or through the editor's IME action. In
 * both cases the text goes through sendMessage, which clears the field and hands the text to the
 * callback registered with setOnSendClick.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.content.Context
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aiedit.databinding.AieditInputPanelBinding
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.ext.ConversationExtension
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.ui.ChatEditWriteDialog
import com.allarel.dawn.aigc.aiedit.ui.ChatStorySettingsModifyDialog
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.InputAwareLayout
import com.allarel.dawn.aigc.base.widget.SimpleTextWatcher
import com.allarel.dawn.aigc.scene.chat.widget.KeyboardHeightFrameLayout

private const val TAG = "ConversationInputPanel"
/**
 * Top margin of the holder view while the pane is visible; bottomPaneHide is the margin while it
 * is hidden.
 */
private val bottomPaneShow = getDp(12)
private val bottomPaneHide = getDp(18)
private const val TEXT_LENGTH = 400

class ConversationInputPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: AieditInputPanelBinding =
        AieditInputPanelBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var onSendClick: (String) -> Unit
    private var conversation: Conversation? = null
    private var extension: ConversationExtension? = null
    private var activity: FragmentActivity? = null
    private var rootLinearLayout: InputAwareLayout? = null
    private var name: String = ""

    /**
     * Runs from onTextChanged. For example, pasting 10 characters at position 395 into 395
     * characters gives length 405 and deleteCount 5. startPosition is then 395 + 10 - 5 = 400, so
     * the last 5 pasted characters are removed. That delete fires the watcher again at length 400,
     * which deletes nothing more.
     */
    private fun afterInputTextChanged(s: CharSequence, start: Int, count: Int) {
        val text = binding.editText
        // An empty field stays one line tall; typed text may grow the field up to 10 lines.
        if (s.isEmpty()) {
            binding.editText.maxLines = 1
        } else {
            binding.editText.maxLines = 10
        }
        val length = s.length
        if (length > TEXT_LENGTH) {
            showToast(
                StringUtils.getString(
                    com.allarel.dawn.aigc.base.R.string.GAIVirtualRoleChat_ChatInput_textLimit,
                    TEXT_LENGTH.toString()
                )
            )
            val deleteCount = length - TEXT_LENGTH
            val startPosition = start + count - deleteCount
            text.editableText.delete(startPosition, startPosition + deleteCount)
        }
    }

    /**
     * Scoped to the activity, so every view in that activity shares this ViewModel; returns null
     * when the context is not an AppCompatActivity.
     */
    private fun getVm(): AiEditViewModel? {
        val activity = context as? AppCompatActivity
        return if (activity != null) {
            ViewModelProvider(activity).get(AiEditViewModel::class.java)
        } else {
            null
        }
    }

    private val handler =
        android.os.Handler(android.os.Looper.getMainLooper()) { message ->
            handleMessage(message)
            true
        }

    /**
     * Self-rescheduling tick that re-evaluates the send button every 800 ms. onDetachedFromWindow
     * stops it and onAttachedToWindow starts it again.
     */
    private fun handleMessage(message: Message) {
        // 更新发送按钮
        val extImageView = binding.extImageView
        val text = binding.editText.text
        // The comparison with true treats a missing ViewModel as not sending.
        extImageView.setEnabled(true != getVm()?.sending() && text.isNotEmpty())
        // Reposts message 1, which keeps the loop running until its messages are removed.
        handler.sendEmptyMessageDelayed(1, 800L)
    }

    /**
     * Set to true by setupConversation; when true, bgView is shown and an editor send closes the
     * panel first.
     */
    private var story = false

    private var roleId: AiRoleId? = null

    private var onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener? =
        null

    /**
     * Provide a callback whenever the input panel is expanded or collapsed.
     */
    fun setOnConversationInputPanelStateChangeListener(onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener?) {
        this.onConversationInputPanelStateChangeListener =
            onConversationInputPanelStateChangeListener
    }

    /**
     * Notified when the input panel is expanded or collapsed.
     */
    interface OnConversationInputPanelStateChangeListener {
        fun onInputPanelExpanded()
        fun onInputPanelCollapsed()
    }

    /**
     * Only notifies the listener; it changes no views itself.
     */
    private fun hideConversationExtension() {
        onConversationInputPanelStateChangeListener?.onInputPanelCollapsed()
    }

    private fun showConversationExtension() {
        // Throws if setupConversation has not yet supplied rootLinearLayout.
        rootLinearLayout!!.show(binding.editText, binding.extContainerContainerLayout)
        onConversationInputPanelStateChangeListener?.onInputPanelExpanded()
    }

    private fun onExtImageViewClick() {
        sendMessage()
    }

    private fun sendMessage() {
        val activity = context as? AppCompatActivity
        activity?.let {
            val text = binding.editText.text.toString()
            // Sends nothing for empty text or when the activity is finishing or destroyed.
            if (!TextUtils.isEmpty(text) &&
                !activity.isFinishing &&
                !activity.isDestroyed
            ) {
                // The field is cleared before the callback runs; because the callback is in
                // finally, the captured text is still delivered if setText throws.
                try {
                    binding.editText.setText("")
                } catch (th: Throwable) {
                    th.printStackTrace()
                } finally {
                    onSendClick?.invoke(text)
                }
            }
        }
    }

    init {
        // Top padding of 8dp; the send button starts disabled until the first handler tick.
        setPadding(0, getDp(8F), 0, 0)

        setBackgroundColor(com.allarel.dawn.aigc.res.R.color.color_294149.getColor())
        binding.extImageView.isEnabled = false
        binding.extImageView.doubleClick {
            onExtImageViewClick()
        }
        // Adjust max lines and cap the input length
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterInputTextChanged(s ?: "", start, count)
            }
        })
        // Start the periodic refresh of the send button state
        handler.sendEmptyMessageDelayed(1, 800L)
        binding.inspireIcon.doubleClick {
            // Does nothing until setupConversation has set fragment and roleId and a ViewModel is
            // reachable.
            if (getVm() != null && fragment != null && roleId != null) {
                if (getVm()!!.sending()) {
                    // Blocked while a reply is being generated
                    showToast(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text3_150)
                    return@doubleClick
                }
                // Passes the ViewModel's savedInspire as the preselected content.
                ChatEditWriteDialog.show(
                    fragment!!.parentFragmentManager,
                    roleId!!,
                    AiEditParam(1, selectContent = getVm()!!.savedInspire)
                )
            }
        }
        binding.storyIcon.doubleClick {
            if (getVm() != null && fragment != null && roleId != null) {
                if (getVm()!!.sending()) {
                    // Blocked while a reply is being generated
                    showToast(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text3_150)
                    return@doubleClick
                }
                ChatStorySettingsModifyDialog.show(fragment!!.parentFragmentManager, roleId!!)
            }
        }
    }

    /**
     * Closes the conversation input panel: resets the extension and hides the attached
     * input and the keyboard.
     */
    fun closeConversationInputPanel() {
        // extension and rootLinearLayout are only set by setupConversation; calling this earlier
        // throws.
        extension!!.reset()
        rootLinearLayout!!.hideAttachedInput(true)
        rootLinearLayout!!.hideCurrentInput(binding.editText)
    }

    /**
     * Return a reference to the attached extensions container.
     */
    fun extContainer(): KeyboardHeightFrameLayout {
        return binding.extContainerContainerLayout
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the refresh loop, keeping a single pending message.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 800L)
    }

    /**
     * Releases the extension and pending handler messages when the panel is detached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Requires setupConversation to have run, since extension is dereferenced with !!.
        extension!!.onDestroy()
        // Passing null clears every pending message, which stops the send-button refresh loop.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Does nothing when roleId is null. Story mode without story-set mode shows storyIcon and
     * setLayout, and shows inspireIcon only when savedInspire is non-empty. Story-set mode shows
     * inspireIcon and setLayout and hides storyIcon. Any other role hides all three.
     */
    fun resetIconState() {
        if (roleId != null) {
            if (roleId!!.isStoryModel && !roleId!!.isStorySetModel) {
                binding.inspireIcon.visibility =
                    if (getVm()?.savedInspire.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.storyIcon.visibility = View.VISIBLE
                binding.setLayout.visibility = View.VISIBLE
            } else if (roleId!!.isStorySetModel) {
                binding.inspireIcon.visibility = View.VISIBLE
                binding.storyIcon.visibility = View.GONE
                binding.setLayout.visibility = View.VISIBLE
            } else {
                binding.inspireIcon.visibility = View.GONE
                binding.storyIcon.visibility = View.GONE
                binding.setLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Reassigning layoutParams requests a new layout pass, which applies the changed top margin.
     */
    fun setBottomSpace(paneVisible: Boolean) {
        val layoutParams = binding.holder.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = if (paneVisible) bottomPaneShow else bottomPaneHide
        binding.holder.layoutParams = layoutParams
    }

    /**
     * When check is true, both the editor and the send button are hidden.
     */
    fun setCheckMode(check: Boolean) {
        binding.editText.visibility = if (check) View.GONE else View.VISIBLE
        binding.extImageView.visibility = if (check) View.GONE else View.VISIBLE
    }

    /**
     * Sets up the [ConversationInputPanel] and the attached extensions with the conversation.
     */
    fun setupConversation(
        conversation: Conversation?,
        fragment: ConversationFragment,
        rootInputAwareLayout: InputAwareLayout,
        roleId: AiRoleId
    ) {
        // Must run before close, detach or the icon clicks, because it fills roleId, extension,
        // fragment and rootLinearLayout.
        this.roleId = roleId
        this.story = true
        binding.bgView.visibility = if (story) View.VISIBLE else View.GONE
        this.conversation = conversation
        // The extension is built around the panel's view pager and bound to the given
        // conversation, which may be null.
        this.extension = ConversationExtension(
            fragment,
            this,
            binding.conversationExtViewPager
        ).also {
            it.bind(conversation)
        }
        this.activity = fragment.activity
        this.fragment = fragment
        rootLinearLayout = rootInputAwareLayout
        // Lets long text wrap onto new lines instead of scrolling sideways.
        binding.editText.setHorizontallyScrolling(false)
        binding.editText.isVerticalScrollBarEnabled = true
        // Send the message on the IME send action or the Enter key.
        binding.editText.setOnEditorActionListener { _, actionId, keyEvent ->
            if (getVm() != null && getVm()!!.sending() == true) {
                showToast(com.allarel.dawn.aigc.base.R.string.Creative_Workshop_Feedback_Text3_150)
                return@setOnEditorActionListener true
            }
            // Matches the IME send action or an Enter key-down; Enter key-up and other actions
            // give false and fall through to default handling.
            val result = (actionId == EditorInfo.IME_ACTION_SEND ||
                    keyEvent != null &&
                    keyEvent.action == KeyEvent.ACTION_DOWN &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)
            //发送
            if (result) {
                // A user who is not logged in gets the panel closed and focus cleared, then is
                // routed to the login screen; nothing is sent.
                if (AccountManager.isLogined() == false) {
                    closeConversationInputPanel()
                    binding.editText.clearFocus()
                    GAIRouter.build("/gai/login/LoginHalfActivity").start(context)
                    return@setOnEditorActionListener true
                }
                if (story)
                    closeConversationInputPanel()
                Logger.d(TAG, "setupConversation: ${roleId.dialogueId}")
                sendMessage()
            }
            result
        }
        resetIconState()
    }


    /**
     * A null or empty hint keeps the previous hint.
     */
    fun updateInputHint(text: String?) {
        if (!text.isNullOrEmpty()) {
            binding.editText.hint = text
        }
    }

    /**
     * Must be called before the first send, because onSendClick is lateinit.
     */
    public fun setOnSendClick(onSendClick: (String) -> Unit) {
        this.onSendClick = onSendClick
    }

    private var fragment: ConversationFragment? = null

}
