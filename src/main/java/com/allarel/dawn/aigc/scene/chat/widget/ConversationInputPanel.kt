/*
 * A chat input bar that switches between a text field and a press-to-talk voice view, and opens or
 * closes an extension pane through an InputAwareLayout. setupConversation must run first: it
 * stores the name, role, fragment and root layout, builds the ConversationExtension and installs
 * the send handler, and later calls use `!!` on what it sets. Typed text goes through a watcher
 * that caps it at 400 characters and adjusts the hint. On send, the text passes premium,
 * in-flight, chapter-retry and login/quota gates before sendMessage passes it to the onSendClick
 * callback. The inputSwitch tag holds the voice/text state that switchInput, onExtImageViewClick
 * and setCheckMode all read or write.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.appsfly.AppsFlyUtils
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.setForceLayerTypeSoftware
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.InputAwareLayout
import com.allarel.dawn.aigc.base.widget.SimpleTextWatcher
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.ChatInputPanelBinding
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.ext.ConversationExtension
import com.allarel.dawn.aigc.scene.chat.ui.ChatLimitDialog
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.hasMsgLeft
import com.allarel.dawn.aigc.scene.chat.util.isChatPremium
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel

private const val TAG = "ConversationInputPanel"

/**
 * Maximum characters the edit text keeps; extra input is cut in afterInputTextChanged.
 */
private const val TEXT_LENGTH = 400

/**
 * Top margin of the holder view chosen by setBottomSpace when the pane is visible; bottomPaneHide
 * is used otherwise.
 */
internal val bottomPaneShow = getDp(12)

internal val bottomPaneHide = getDp(18)

@SuppressLint("ClickableViewAccessibility")
 class ConversationInputPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var activity: FragmentActivity? = null
    private var roleId: ChatRoleId? = null
    private var story:Boolean = false
    private val binding = ChatInputPanelBinding.inflate(LayoutInflater.from(context), this)
    private var extension: ConversationExtension? = null
    private var conversation: Conversation? = null
    // Must be set through setOnSendClick before the first send, or sendMessage throws when it
    // invokes it.
    private lateinit var onSendClick: (text: String) -> Unit
    private var rootLinearLayout: InputAwareLayout? = null
    private var fragment: ConversationFragment? = null
    private var onConversationInputPanelStateChangeListener: OnConversationInputPanelStateChangeListener? =
        null
    val inspireView
        get() = binding.inspireReqView

    val editText
        get() = binding.editText
    // Recipient name put into the empty-field hint; set by setupConversation.
    private var name:String = ""
    init {
        binding.extImageView.doubleClick {
            onExtImageViewClick()
        }
        binding.inspireReqView.isEnabled =false
        binding.inputSwitch.debounceClick {
            // Clicks are ignored until setupConversation has stored a fragment.
            fragment ?: return@debounceClick
            // An unset tag counts as false, meaning the text field is showing.
            val flag = binding.inputSwitch.tag ?: false
            if (flag == true) {
            }
            switchInput()
        }
        inspireView.debounceClick {
        }
        binding.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                afterInputTextChanged(s ?: "",start,count)
            }
        })
    }


    // Caps the text at TEXT_LENGTH and sets the hint and line limit. An empty field gets one line
    // and the "send to" hint; any text allows up to 10 lines and clears the hint.
    private fun afterInputTextChanged(s:CharSequence,start: Int,count: Int) {
        if (s.isEmpty()) {
            binding.editText.maxLines = 1
            binding.editText.hint = StringUtils.getString(R.string.GAIVirtualRoleChat_ChatInput_sendTo, name)
        } else {
            binding.editText.maxLines = 10
            binding.editText.hint = ""
        }
        val textCount = s.length
        val editText: TextView = this.binding.editText
        if (textCount > TEXT_LENGTH) {
            showToast(StringUtils.getString(R.string.GAIVirtualRoleChat_ChatInput_textLimit,TEXT_LENGTH.toString()))
            // Cut the overflow from the end of the just-inserted text
            val removeNum = textCount - TEXT_LENGTH
            // Example: 398 chars, paste 5 at start 398 gives 403, so removeNum is 3 and the cut
            // spans 400 to 403. The delete fires this watcher again with length 400, which trims
            // nothing.
            val start = start+count -removeNum
            editText.editableText.delete(start, start+removeNum)
        }

    }


    // Returns null when the context is not an AppCompatActivity; otherwise the activity-scoped
    // MessageViewModel.
    private fun getVm() =
        (context as? AppCompatActivity)?.let {
                activity -> ViewModelProvider(activity).get(MessageViewModel::class.java)
        }

    private fun hideConversationExtension() {
        onConversationInputPanelStateChangeListener?.onInputPanelCollapsed()
    }

    // Forces text mode (tag false, voice icon, edit text visible). It then toggles the extension
    // pane: if the pane is the current input it collapses it and brings up the keyboard, otherwise
    // it shows it.
    private fun onExtImageViewClick() {
        binding.inputSwitch.tag = false
        binding.inputSwitch.setImageResource(com.allarel.dawn.aigc.scene.chat.R.drawable.chat_input_voice)
        binding.editText.visibility = View.VISIBLE
        binding.voicePressView.visibility = View.GONE
        if (rootLinearLayout?.currentInput === binding.extContainerContainerLayout) {
            hideConversationExtension()
            rootLinearLayout?.showSoftkey(editText)
        } else showConversationExtension()
    }

    // Drops blank or whitespace-only text, and also drops sends while the activity is finishing or
    // destroyed. Clearing the field re-runs the watcher, which restores the one-line hint.
    private fun sendMessage() {
        val activity = this.context as? AppCompatActivity ?: return
        val text = binding.editText.text.toString().trim()
        if(TextUtils.isEmpty(text) || activity.isFinishing || activity.isDestroyed){
            return
        }
        try {
            binding.editText.setText("")
        }catch ( ex:Throwable){
            ex.printStackTrace()
        }
        onSendClick.invoke(text)
        AppsFlyUtils.userChat()
    }
    private fun showConversationExtension() {
        rootLinearLayout?.show(editText, binding.extContainerContainerLayout)
        onConversationInputPanelStateChangeListener?.onInputPanelExpanded()
    }

    // isVoice is the state before the switch: true means the voice view was showing. From text
    // mode the tag becomes true and the voice view appears, with the pane and keyboard closed.
    // From voice mode the edit text returns with focus and the keyboard.
    private fun switchInput() {
        val isVoice = binding.inputSwitch.tag == true

        val isInput = !isVoice
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY,if (!isVoice) "语音输入" else "文字输入")
        binding.inputSwitch.tag = isInput
        binding.inputSwitch.setImageResource(
            if (!isVoice) com.allarel.dawn.aigc.scene.chat.R.drawable.chat_input_keyboard
            else com.allarel.dawn.aigc.scene.chat.R.drawable.chat_input_voice
        )
        binding.editText.visibility = if (isVoice) View.VISIBLE else View.GONE
        binding.voicePressView.visibility = if (isVoice) View.GONE else View.VISIBLE

        if (!isVoice) {
            closeConversationInputPanel()
            rootLinearLayout?.hideSoftkey(editText, null)
            hideConversationExtension()
        } else {
            editText.requestFocus()
            rootLinearLayout?.showSoftkey(editText)
        }
    }

    // Resets the extension and hides both the attached pane and the current input. It throws if
    // setupConversation has not run.
    fun closeConversationInputPanel() {
        extension!!.reset()
        rootLinearLayout!!.hideAttachedInput(true)
        rootLinearLayout!!.hideCurrentInput(editText)
    }

    fun extContainer(): KeyboardHeightFrameLayout {
        return binding.extContainerContainerLayout
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Throws if the view is detached without setupConversation having created the extension.
        extension!!.onDestroy()
    }

    fun setBottomSpace(paneVisible: Boolean) {
        val params = binding.holder.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = if (paneVisible) bottomPaneShow else bottomPaneHide
        binding.holder.layoutParams = params
    }

    // Check mode hides the switch, the extension button and both input views. Leaving it shows the
    // edit text or the voice view depending on the tag.
    fun setCheckMode(check: Boolean) {
        binding.extImageView.visibility = if (check) View.GONE else View.VISIBLE
        binding.inputSwitch.visibility = if (check) View.GONE else View.VISIBLE

        val switchInput = binding.inputSwitch.tag == true
        binding.editText.visibility = if (check || switchInput) View.GONE else View.VISIBLE
        binding.voicePressView.visibility = if (check || !switchInput) View.GONE else View.VISIBLE
    }

    fun setOnConversationInputPanelStateChangeListener(listener: OnConversationInputPanelStateChangeListener?) {
        onConversationInputPanelStateChangeListener = listener
    }
    fun setOnSendClick(sendClick:(text:String) -> Unit) {
        onSendClick = sendClick
    }

    // Wires the panel to a conversation, and must run before sends, switches or closing. Each call
    // builds a new ConversationExtension bound to the given conversation.
    fun setupConversation(
        conversation: Conversation?,
        name:String,
        fragment: ConversationFragment,
        rootInputAwareLayout: InputAwareLayout,
        roleId: ChatRoleId
    ) {
        this.name = name
        this.roleId = roleId
        story = roleId.getStoryMode()
        binding.bgView.isVisible =  story
        // This initial hint has a leading space; the hint set by the watcher on an empty field has
        // none.
        binding.editText.hint = " ${StringUtils.getString(R.string.GAIVirtualRoleChat_ChatInput_sendTo,name)}"
        this.conversation = conversation
        this.extension = ConversationExtension(fragment, this, binding.conversationExtViewPager)
        extension!!.bind(conversation)
        this.activity = fragment.activity
        this.fragment = fragment
        this.rootLinearLayout = rootInputAwareLayout

        binding.editText.setHorizontallyScrolling(false)
        binding.editText.setVerticalScrollBarEnabled(true)

        binding.editText.setForceLayerTypeSoftware()
        // The premium, sending and chapter-retry gates run for every editor action, before
        // actionId is checked. Each consumes the event by returning true.
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            val chatInfo = fragment.chatInfo()
            if(isChatPremium(chatInfo.isStory).not()){
                activity?.let {
                    ChatLimitDialog.show(it.supportFragmentManager,chatInfo)
                }
                return@setOnEditorActionListener true
            }
            val vm = getVm()
            if(vm?.sending() == true){
                showToast(R.string.GAIEmptyView_GAILoadingView_title)
                return@setOnEditorActionListener true
            }
            if(fragment.needRetryChapterStart()){
                (context as? ChatActivity)?.reqChapterPrologue()
                return@setOnEditorActionListener true
            }
            // Accepts either the IME send action or a hardware Enter key-down. Any other action
            // returns false so default handling proceeds.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // A logged-out user with no messages left for this npcId is sent to the login
                // screen instead of sending.
                if(!AccountManager.isLogined() && !hasMsgLeft(roleId.npcId)){
                    closeConversationInputPanel()
                    binding.editText.clearFocus()
                    GAIRouter.build("/gai/login/LoginHalfActivity").start(context)
                    return@setOnEditorActionListener true
                }
                // In story mode the extension pane and input are closed before the message goes
                // out.
                if(story){
                    closeConversationInputPanel()
                }
                Logger.d(TAG, "setupConversation: ${roleId.dialogueId}")
                sendMessage()
                return@setOnEditorActionListener true
            }
            false
        }
        // The voice panel observes the fragment's view lifecycle. Each recorded file is passed to
        // fragment.reqAsr for recognition.
        val voiceAsrPanel = fragment.voicePanel()
        fragment.viewLifecycleOwner.lifecycle.addObserver(voiceAsrPanel)
        voiceAsrPanel.attach(binding.voicePressView, fragment) { file ->
           fragment.reqAsr(file)
        }

    }

    // onInputPanelExpanded fires from showConversationExtension, and onInputPanelCollapsed fires
    // from hideConversationExtension.
    interface OnConversationInputPanelStateChangeListener {
        fun onInputPanelExpanded()
        fun onInputPanelCollapsed()
    }
}
