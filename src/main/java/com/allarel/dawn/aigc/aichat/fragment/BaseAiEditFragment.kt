/*
 * Base fragment for an AI edit chat screen. On creation it reads an AiChatInfo from saved state or
 * arguments and closes the activity if neither has one; it then asks subclasses for the adapter,
 * message helper and root view. Once the view exists, it wires the input panel and keyboard-aware
 * layout to itself as listener and callback, and collects the activity-scoped view model's message
 * flow into the adapter. Sending is delegated to the helper, and both sending checks read the view
 * model. The helper's state and the chat info round-trip through the saved-state bundle.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.i.IAdapter
import com.allarel.dawn.aigc.aichat.input.InputCallback
import com.allarel.dawn.aigc.aichat.input.InputPanel
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.MessageViewModel
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.widget.InputAwareLayout
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import kotlinx.coroutines.launch

abstract class BaseAiEditFragment : BaseFragment(),
    IAdapter,
    InputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener,
    InputCallback {

    abstract fun getRoot(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun generalAdapter(): AiEditChatbaseAdapter
    abstract fun generalMsgHelper(): CommonMsgHelper

    lateinit var curMsgHelper: CommonMsgHelper
    lateinit var adapter: AiEditChatbaseAdapter
    override fun initViewModel() {
    }

    fun animShow(alpha: Float) {
        view?.alpha = alpha
    }

    var rootView: View? = null

    var inputPanel: InputPanel? = null
    var awareLayout: InputAwareLayout? = null

    var aiChatInfo = AiChatInfo()
    /**
     * Scoped to the host activity, so message states and the sending flag are shared with any
     * other fragment of that activity using this view model.
     */
    val messageVm by activityViewModels<MessageViewModel>()

    companion object {
        const val TAG = "AiEdit"
        const val TAG_CHAT_INFO = "AiChatInfo"
    }

    var businessType = 0

    val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    var activityResultLauncher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null

    /** A fragment that opens pages for a result answers true; their results come to handleActivityOnResult. */
    open fun registerActivityResult(): Boolean = false

    /**
     * Only reached when registerActivityResult returned true in onCreate, because the launcher is
     * registered only in that case.
     */
    open fun handleActivityOnResult(activityResult: androidx.activity.result.ActivityResult) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before the fragment starts, which is why it sits in onCreate;
        // otherwise activityResultLauncher stays null.
        if (registerActivityResult()) activityResultLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) { handleActivityOnResult(it) }

        // Saved state is checked before arguments, so after recreation the saved copy is used
        // rather than the one the fragment was first given.
        aiChatInfo = (savedInstanceState?.getParcelableCus(
            TAG_CHAT_INFO,
            AiChatInfo::class.java
        )
            ?: arguments?.getParcelableCus(TAG_CHAT_INFO, AiChatInfo::class.java))
            ?: run {
                activity?.finish()
                // The early return leaves adapter and curMsgHelper unassigned, which is why
                // onDestroy checks isInitialized before touching the helper.
                return
            }

        adapter = generalAdapter()

        curMsgHelper = generalMsgHelper()
        // Restoring happens only on recreation, and only after the new helper exists.
        if (savedInstanceState != null) {
            curMsgHelper.onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = getRoot(inflater, container)
        // getRoot returns a non-null View, so the assertion holds right after the assignment.
        return rootView!!
    }

    fun createSendMsg(text: String) {

    }

    open fun doOver(message: UiMessage) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        // Collection is tied to the view lifecycle: it is cancelled when the view is destroyed and
        // restarted with the next view, so the adapter never receives states without a view.
        viewLifecycleOwner.lifecycleScope.launch {
            messageVm.messageFlow.collect {
                onMsgReceive(it)
            }
        }
    }

    override fun scrollToPosition(delay: Int, position: Int) {

    }

    override fun streamScrollTail(delay: Int, reset: Boolean) {

    }

    override fun onKeyboardShown() {
        Logger.d("ccino", "onKeyboardShown: ")
    }

    override fun onKeyboardHidden() {
        Logger.d("AiEdit", "onKeyboardHidden: ")
    }

    /**
     * Subclasses overriding this should call super, or the adapter stops receiving message states.
     */
    open fun onMsgReceive(state: MessageState) {
        Logger.d(TAG, "onMsgReceive,state=$state")
        adapter.onMessageState(state)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::curMsgHelper.isInitialized) curMsgHelper.destoryed()
    }

    override fun onCancel() {

    }

    override fun isSending(): Boolean {
        return messageVm.sending()
    }

    override fun onSend(param: MessageSendParam) {
        Logger.d(TAG, "onSend param=$param ")
        curMsgHelper.reportClickEvent("发送")
        // Sends through the helper with null and 0 for its other two arguments, after reporting
        // the click with the send label.
        curMsgHelper.sendMsg(param, null, 0)
    }
    /**
     * Closes the input panel, moves focus to the root view so any text field loses it, and hides
     * the keyboard. Returning false leaves the touch unconsumed, so the layout's own touch
     * handling still runs.
     */
    override fun doTouch(v: View, event: MotionEvent?): Boolean {
        val curFocus = activity?.run { currentFocus }
        Logger.d(TAG, "ontouch event=${event}，curFocus = $curFocus")
        inputPanel?.closeConversationInputPanel()
        rootView?.isFocusable = true
        rootView?.isFocusableInTouchMode = true
        rootView?.requestFocus()
        KeyboardUtils.hideSoftInput(activity?.window)
        return false
    }

    override fun onMessageAdded() {

    }

    override fun onInputPanelExpanded() {
        Logger.d("ccino", "onInputPanelExpanded: ")
    }

    override fun onInputPanelCollapsed() {

    }

    override fun sending(): Boolean{
        return messageVm.sending()
    }

    override fun getMsgHelper(): CommonMsgHelper {
        return curMsgHelper
    }

    /**
     * Expects the layout to hold views with ids inputPanel and rootLinearLayout; if either is
     * missing, findViewById gives null and the ?. calls skip that wiring.
     */
    open fun initView(view: View) {
        inputPanel = view.findViewById(R.id.inputPanel)
        awareLayout = view.findViewById(R.id.rootLinearLayout)
        awareLayout?.addOnKeyboardHiddenListener(this)
        awareLayout?.setOnTouchListener { v, event ->
            doTouch(
                v,
                event
            )
        }
        awareLayout?.addOnKeyboardShownListener(this)
        inputPanel?.setOnConversationInputPanelStateChangeListener(this)
        inputPanel?.setupConversation(this, true, this, requireActivity(), awareLayout)
        inputPanel?.updateInputHint(getString(BaseR.string.Bounty_Creative_Input_text2_210))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        curMsgHelper.onSavedInstance(outState)
        // Stored under the same key that onCreate reads first, so a recreated fragment gets the
        // current chat info back.
        outState.putParcelable(TAG_CHAT_INFO, aiChatInfo)
    }
}
