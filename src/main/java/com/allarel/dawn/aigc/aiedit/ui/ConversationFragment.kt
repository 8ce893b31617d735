/*
 * Hosts the chat list and input panel for one AI edit conversation, identified by an AiRoleId read
 * from the arguments in onCreate. The adapter, item decoration and input panel all receive that
 * same roleId, and onViewCreated collects the activity-scoped AiEditViewModel's message, send,
 * edit, rewrite, open-story and translate flows into handlers that update the adapter and scroll
 * position. Sending goes through sendMsg, which refuses to start while a send or stream is
 * running. Mode switches (onOpenStoryRet, doJumpStory) close and restart the page in the view
 * model around flag changes on the shared roleId, then reset the list and send a new request.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.allarel.dawn.aigc.aiedit.AiEditActivity
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.databinding.AieditFragmentChatBinding
import com.allarel.dawn.aigc.aiedit.entity.Conversation
import com.allarel.dawn.aigc.aiedit.entity.EditState
import com.allarel.dawn.aigc.aiedit.entity.OpenStoryState
import com.allarel.dawn.aigc.aiedit.entity.ReWriteState
import com.allarel.dawn.aigc.aiedit.entity.SendState
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.ChatOpenResp
import com.allarel.dawn.aigc.aiedit.http.ProfileParam
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.util.STORY_OFFSET
import com.allarel.dawn.aigc.aiedit.util.cleanMsgTxt
import com.allarel.dawn.aigc.aiedit.util.generalNewDigest
import com.allarel.dawn.aigc.aiedit.util.isChatPremium
import com.allarel.dawn.aigc.aiedit.util.streamOpen
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.aiedit.vm.ChatCatfish
import com.allarel.dawn.aigc.aiedit.widget.AiEditFadingTopRecyclerView
import com.allarel.dawn.aigc.aiedit.widget.ConversationInputPanel
import com.allarel.dawn.aigc.aiedit.widget.PaddingBottomDecoration
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.base.R as BaseR

private const val TAG = "AiChat"

/**
 * Listens to both the input panel and the root layout's keyboard events; keyboard shown and panel
 * expanded both tell the list the input pane changed, while hiding and collapsing only log.
 */
class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {
    /**
     * Scoped to this fragment, unlike editVm, which is shared with the activity.
     */
    private val shareVM: ShareViewModel by viewModels()
    /**
     * Main-thread handler used to restore checkFakeEnd after leaving check mode.
     */
    private val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * Set in onCreate from the arguments and then mutated in place by mode switches, so the
     * adapter, decoration and input panel holding this reference see the new flags and dialogue
     * id.
     */
    private lateinit var roleId: AiRoleId

    /**
     * Cancelled in onDestroy if set.
     */
    private var streamJob: Job? = null

    companion object {
        private const val KEY_CHAT_ID = "chat_id"
        private const val KEY_CHAT_INFO = "chat_info"
        /**
         * Stores the role id under KEY_CHAT_ID; onCreate finishes the activity when it is missing.
         */
        fun instance(chatId: AiRoleId) = ConversationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_CHAT_ID, chatId)
            }
        }
    }

    private lateinit var binding: AieditFragmentChatBinding
    /**
     * Lazy because it needs roleId, so it must not be touched before onCreate assigns it.
     */
    internal val adapter by lazy { AiEditChatAdapter(this, true, roleId) }
    /**
     * Assigned in initView; readable from outside but only written here.
     */
    lateinit var listView: AiEditFadingTopRecyclerView
        private set
    /**
     * Must be true for toggleCheckMode to enter check mode.
     */
    private var reqStatus = false
    private val stream = streamOpen()
    private var isShare = false


    /**
     * Lazy for the same reason as adapter: it captures roleId.
     */
    private val decor by lazy { PaddingBottomDecoration(roleId, this) }
    /**
     * Set false when check mode is left and back to true 60 ms later.
     */
    var checkFakeEnd = true

    /**
     * Cleared in onCreate and replaced by onActivityResult when a profile comes back.
     */
    var profile: ProfileParam? = null


    /**
     * Shared with the hosting activity, so its flows and flags such as streaming are the
     * activity's too.
     */
    val editVm by activityViewModels<AiEditViewModel>()

    /**
     * 获取Fragment动态布局高度
     */
    fun setFloatViewSize(height: Int) {
        listView.checkFloatView(height)
    }


    /**
     * 向上向下滚动到尾部
     *
     */
    fun scrollTail() {
        listView.postScrollStreamTail()
    }

    override fun initViewModel() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id finishes the activity and returns early, leaving the lateinit roleId unset,
        // so any later read of it throws.
        val chatId = arguments?.getParcelable<AiRoleId>(KEY_CHAT_ID)
        if (chatId == null) {
            activity?.finish()
            return
        }
        profile = null
        roleId = chatId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AieditFragmentChatBinding.inflate(inflater, container, false)
        initView()
        // Starts fully transparent; animShow sets the visible alpha later.
        binding.root.alpha = 0f
        return binding.root
    }


    /**
     * 初始化会话ID
     *
     * @param info
     */
    private fun initChatId(chatId: AiRoleId, info: ChatOpenResp) {
        // Replaces roleId and copies the dialogue id from the open response into it.
        roleId = chatId
        roleId.dialogueId = info.dialogueId

    }

    /**
     * 初始化view和UI
     *
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        Logger.i("AiChat", "initView: stream=$stream")
        listView = binding.msgRecyclerView
        listView.setup(binding.floatingView, roleId, true, binding.inputPanel.extContainer(), this)
        listView.addItemDecoration(decor)
        binding.rootLinearLayout.addOnKeyboardHiddenListener(this)
        // Touches on the root and on the list both close the input panel.
        binding.rootLinearLayout.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
        binding.msgRecyclerView.setOnTouchListener { v, event ->
            onTouch(v, event)
        }
        // Typed text is sent with no request type.
        binding.inputPanel.setOnSendClick {
            sendMsg(it, reqType = null)

        }
        binding.rootLinearLayout.addOnKeyboardShownListener(this)
        binding.msgRecyclerView.let {
            // When the pane shows or hides, the first item's distance to the top changes, so the
            // title mask is recomputed.
            it.setOnPaneVisible { visible ->
                checkFirstItemTitleDistance()
                setPaneMaskSize(visible)
            }
            it.setVerticalFadingEdgeEnabled(true)
            it.itemAnimator = null
            it.adapter = adapter
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

                        val firstVisibleItemPosition =
                            linearLayoutManager.findFirstVisibleItemPosition()

                    }
                }

                // Every scroll closes the adapter's popup and recomputes the mask from the first
                // item's new position.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    adapter.dismissPop()
                    checkFirstItemTitleDistance()
                }
            })
        }

        binding.inputPanel.setOnConversationInputPanelStateChangeListener(this)
        binding.inputPanel.setupConversation(
            Conversation(roleId),
            this,
            binding.rootLinearLayout,
            roleId
        )
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ChatCatfish.memberStatusFlow.collect(
                AdapterRefreshCollector(
                    this@ConversationFragment
                )
            )
        }
    }

    private fun setPaneMaskSize(paneVisible: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running stream job together with the fragment.
        streamJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules mokeIntoStory 3000 ms later, so several quick resumes queue
        // several calls.
        binding.root.postDelayed({ mokeIntoStory() }, 3000)
    }

    fun mokeIntoStory() {
    }

    /**
     * 检查首条消息距离上边高度
     *
     */
    private fun checkFirstItemTitleDistance() {
        (activity as? AiEditActivity)?.apply {
            // Runs only when hosted by AiEditActivity; changeMask is called on that activity.
            val linearLayoutManager =
                listView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition =
                linearLayoutManager.findFirstVisibleItemPosition()
            // Anything other than the first story item sitting at position 0 gets the full mask
            // value 1.
            if (firstVisibleItemPosition != 0 || !adapter.isFirstStory()) {
                changeMask(1f)
                return
            }
            val itemView = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
            if (itemView != null) {
                // Example: with the item's top at half of STORY_OFFSET the value is 0.5, and at or
                // beyond STORY_OFFSET it is capped at 1; a top above the list edge gives a
                // negative value, since only the upper bound is capped.
                changeMask((itemView.top.toFloat() / STORY_OFFSET).coerceAtMost(1f))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All collectors run in the view lifecycle scope, so they stop with the view and are
        // started again when a new view is created.
        viewLifecycleOwner.lifecycleScope.apply {
            launch {
                editVm.msgFlow.collect { onMsgReceive(it) }
            }
            launch {
                FontDialog.fontChange.collect(FontSizeCollector(this@ConversationFragment))
            }
            launch {
                editVm.sendFlow.collect { onSendReceive(it) }
            }
            launch {
                editVm.editState.collect { onEditRet(it) }
            }
            launch {
                editVm.openStoryFlow.collect { onOpenStoryRet(it) }
            }
            launch {
                editVm.reWriteState.collect { onReWriteRet(it) }
            }
            launch {
                editVm.inspireModify.collect(InspireEditCollector(this@ConversationFragment))
            }
            launch {
                editVm.storySetModify.collect(StorySetEditCollector(this@ConversationFragment))
            }
            launch {
                shareVM.shareData.observe(viewLifecycleOwner) { onGetShareInfo(it) }
            }
            launch {
                (editVm.translateState ?: return@launch).collect(
                    TranslateStateCollector(this@ConversationFragment)
                )
            }
        }
        (activity as? AiEditActivity)?.resetTitle(roleId)

        // Sets the input hint from the current businessType and mode flags.
        updateInputHintTxt()

        binding.checkShareView.debounceClick { doGetShareInfo(true) }
        binding.checkLinkView.debounceClick { doGetShareInfo(false) }
    }

    internal fun onMsgReceive(list: List<UiMessage>) {
        Logger.d("AiChat", "onMsgReceive,list=$list")
        // Count is taken before appending so the first batch into an empty list can be told apart
        // from later ones.
        val itemCount = adapter.itemCount
        val lastMsg: Message? = list.lastOrNull()?.message
        adapter.addMessagesAtTail(list)
        // Example: the first batch into an empty adapter ending in a uiMsgType 0 message scrolls
        // to the head; a batch added to existing items, or one ending in another type, refreshes
        // decorations and scrolls to the tail.
        if (itemCount == 0 && lastMsg != null && lastMsg.uiMsgType == 0) {
            listView.scrollHead()
        } else {
            listView.invalidateItemDecorations()
            listView.postScrollTail()
        }
        // Recomputes the mask since the first visible item may have changed.
        checkFirstItemTitleDistance()
    }

    internal fun onSendReceive(state: SendState) {
        when (state) {
            is SendState.Succeed -> {
                adapter.onSendSucceed(state.message, state.msgType)
                // Streamed replies use the stream-aware tail scroll; others jump straight to the
                // last item.
                if (state.stream) {
                    listView.postScrollStreamTail()
                } else {
                    listView.scrollLast()
                }
                // The shared streaming flag is cleared on both success and error.
                editVm.streaming = false
            }

            is SendState.Error -> {
                editVm.streaming = false
                val error: Resource.Error = state.error
                val errorCode = error.errorCode
                Logger.i("AiChat", "onSendReceive: code=$errorCode, $error")
                // 607: 对话次数受限
                val isLimit = errorCode == 607
                if (isLimit) {
                    ChatLimitDialog.show(childFragmentManager)
                }
                if (!isLimit) {
                    // A 607 error shows only the limit dialog and no toast; 401 maps to the
                    // localized load-fail text, and any other code shows the error's own string.
                    val txt = if (errorCode == 401) {
                        getString(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    } else {
                        state.error.toString()
                    }
                    showToast(txt)
                }
                // In every error case the adapter is told of the failure, with the digest and
                // continue flag from the state.
                adapter.onSendFail(state.digest, state.isContinue)
                if (state.isContinue) {
                    listView.invalidateItemDecorations()
                }
            }
        }
    }

    internal fun onEditRet(state: EditState) {
        if (state is EditState.Succeed) {
            // Only a successful edit carrying a message reaches the adapter; errors and null
            // messages are ignored.
            state.msg?.let { adapter.onEdit(it) }
        }
    }

    internal fun onReWriteRet(state: ReWriteState) {
        // A 607 rewrite error opens the limit dialog; other errors fall through and change
        // nothing.
        if (state is ReWriteState.Error && state.error.errorCode == 607) {
            ChatLimitDialog.show(childFragmentManager)
            return
        }
        if (state is ReWriteState.Succeed) {
            adapter.onReWrite(state.param)
        }
    }


    fun onOpenStoryRet(state: OpenStoryState) {
        if (state is OpenStoryState.Succeed) {
            // Loading is closed on both branches.
            DialogUtil.closeLoading()
            // The new dialogue id is written before onPageClose, so the close call already sees
            // it.
            roleId.dialogueId = state.dialogId
            // Close and start bracket the flag changes, so the view model restarts the page with
            // roleId in story-set and story mode.
            editVm.onPageClose(roleId)
            roleId.isStorySetModel = true
            roleId.isStoryModel = true
            editVm.onPageStart(roleId)
            // Keeps the cleaned text of the previous message as the saved inspiration.
            editVm.savedInspire = state.oldMessage.message.txtContent.cleanMsgTxt()
            binding.inputPanel.resetIconState()
            adapter.resetAiEditHelper()
            (activity as? AiEditActivity)?.resetTitle(roleId)
            // Refreshed after the flags change; with both flags true the story-set hint wins for
            // business types 1 and 3.
            updateInputHintTxt()

            // The list is replaced by the new messages, then request type 11 is sent with no text
            // and a fresh digest.
            adapter.reset(state.newMessages)
            adapter.aiEditHelper.sendMsg(null, null, 11, generalNewDigest())
        } else {
            DialogUtil.closeLoading()
            val string = getString(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            showToast(string)


        }
    }

    fun doJumpStory(uiMessage: UiMessage) {
        editVm.onPageClose(roleId)

        // Only isStorySetModel is cleared; isStoryModel keeps its value, and onPageStart sees the
        // change because it runs after.
        roleId.isStorySetModel = false
        editVm.onPageStart(roleId)

        adapter.resetAiEditHelper()
        (activity as? AiEditActivity)?.resetTitle(roleId)

        updateInputHintTxt()
        // The type-0 message is rewritten as a received prologue with localized text and kept as
        // the only message.
        val messageRes = adapter.findMessageByType(0)
        messageRes?.let {
            val msg = it.message ?: return@let
            msg.direction = MessageDirection.Receive
            msg.txtContent = getString(BaseR.string.Creative_Workshop_Style_Text1_150)
            msg.setExt(
                "prologue",
                getString(BaseR.string.Creative_Workshop_Style_Text2_150)
            )

            msg.uiMsgType = 0
        }
        binding.inputPanel.resetIconState()
        val arrayListOf = arrayListOf<UiMessage>()
        // If no type-0 message exists the list is reset to empty.
        messageRes?.let { arrayListOf.add(it) }
        adapter.reset(arrayListOf)
        // Then request type 12 is sent with a fresh digest.
        adapter.aiEditHelper.sendMsg(null, null, 12, generalNewDigest())
    }

    fun onStartEnd() {
        binding.inputPanel.resetIconState()
    }

    private fun updateInputHintTxt() {
        // Set mode is checked before story mode, so it wins when both flags are set. Example:
        // businessType 2 with either flag gives an empty hint, and any type other than 1, 2 or 3
        // also gives an empty hint.
        val txt = when (roleId.businessType) {
            1 -> {
                if (roleId.isStorySetModel) {
                    getString(BaseR.string.Creative_Workshop_Style_Text4_150)
                } else if (roleId.isStoryModel) {
                    getString(BaseR.string.Creative_Workshop_Story_Text1_150)
                } else {
                    getString(BaseR.string.Creative_Workshop_Inspiration_Text2_150)
                }
            }

            2 -> {
                if (!roleId.isStorySetModel && !roleId.isStoryModel) {
                    getString(BaseR.string.Bounty_release_Inspiration_Workshop_Text3_150)
                } else {
                    ""
                }
            }

            3 -> {
                if (roleId.isStorySetModel) {
                    getString(BaseR.string.Bounty_AnswerQuestion_Set_Text2_150)
                } else if (roleId.isStoryModel) {
                    getString(BaseR.string.Bounty_AnswerQuestion_CreateStory_Text1_150)
                } else {
                    getString(BaseR.string.Bounty_AnswerQuestion_Text1_150)
                }
            }

            else -> ""
        }
        binding.inputPanel.updateInputHint(txt)
    }

    override fun onKeyboardShown() {
        Logger.d("ccino", "onKeyboardShown: ")
        binding.msgRecyclerView.onInputPaneChange(true)

    }

    override fun onKeyboardHidden() {
        Logger.d("ccino", "onKeyboardHidden: ")
    }

    override fun onInputPanelCollapsed() {
        Logger.d("ccino", "onInputPanelCollapsed: ")
    }

    override fun onInputPanelExpanded() {
        Logger.d("ccino", "onInputPanelExpanded: ")
        binding.msgRecyclerView.onInputPaneChange(true)
    }

    fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        // Returns false so the touch is not consumed.
        binding.inputPanel.closeConversationInputPanel()
        return false
    }

    fun onBackPressed(): Boolean {
        // Returns true only when the back press is consumed by leaving check mode.
        if (adapter.isCheckModel) {
            toggleCheckMode(null, false)
            return true
        }
        return false
    }

    val isCheckMode: Boolean
        get() = adapter.isCheckModel

    fun sending() = editVm.sending()

    fun translateThink(message: UiMessage) {

    }

    fun sendMsg(
        txt: String? = null,
        msg: UiMessage? = null,
        reqType: Int?,
        digest: String? = null,
        cmd: String? = null
    ) {
        // While a send or stream is running, a loading toast is shown and nothing is sent.
        if (sending() || adapter.isStreaming()) {
            showToast(BaseR.string.GAIEmptyView_GAILoadingView_title)
            return
        }
        // Without premium chat access the limit dialog is shown instead.
        if (!isChatPremium()) {
            ChatLimitDialog.show(childFragmentManager)
            return
        }
        listView.resetScrollInterrupt()
        binding.inputPanel.closeConversationInputPanel()
        // For a retry, the old message is removed from the adapter and the returned flag is stored
        // in its isLast.
        msg?.let {
            msg.isLast = adapter.retryRemoveMsg(msg)
        }
        // Story or story-set mode reports the dialogue id as session_id, otherwise as
        // inspiration_dialogue_id; a null id becomes an empty string.
        val changeStatus = roleId.isStoryModel || roleId.isStorySetModel
        val param =
            if (changeStatus) mutableMapOf("session_id" to (roleId.dialogueId ?: ""))
            else mutableMapOf("inspiration_dialogue_id" to (roleId.dialogueId ?: ""))

        editVm.click(roleId, "对话发送", param)
        // The helper does the send; results are handled by onSendReceive from editVm.sendFlow.
        adapter.aiEditHelper.sendMsg(txt, msg, reqType, digest)
    }


    /**
     * Shows the share and link buttons and switches both the panel and the adapter into check
     * mode, starting from the given message.
     */
    private fun enterCheckMode(it: UiMessage) {
        binding.inputPanel.closeConversationInputPanel()
        binding.checkShareView.visibility = View.VISIBLE
        binding.checkLinkView.visibility = View.VISIBLE
        binding.inputPanel.setCheckMode(true)

        adapter.enterCheckMode(it)
    }

    fun toggleCheckMode(message: UiMessage?, check: Boolean = true) {
        if (check) {
            // Entering needs a message, reqStatus true and an attached context; otherwise the call
            // does nothing.
            if (message != null && reqStatus && context != null) {
                enterCheckMode(message);

            }
        } else {
            // Exiting hides both buttons and leaves panel check mode, with checkFakeEnd false for
            // 60 ms.
            checkFakeEnd = false
            adapter.exitCheckMode()
            binding.checkShareView.visibility = View.GONE
            binding.checkLinkView.visibility = View.GONE
            binding.inputPanel.setCheckMode(false)
            mainHandler.postDelayed({ checkFakeEnd = true }, 60)
        }

    }


    fun onCheckChange(hasCheck: Boolean) {
        // Both buttons are enabled or disabled together and given the matching active or disabled
        // top icon.
        binding.checkLinkView.isEnabled = hasCheck
        val context = AppUtil.context
        binding.checkLinkView.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(
                context,
                if (hasCheck)
                    R.drawable.aiedit_chat_check_link_ic
                else R.drawable.aiedit_chat_check_link_ic_disable
            ), null, null
        )

        binding.checkShareView.isEnabled = hasCheck
        binding.checkShareView.setCompoundDrawablesWithIntrinsicBounds(
            null, ContextCompat.getDrawable(
                context,
                if (hasCheck)
                    R.drawable.aiedit_chat_check_share_ic
                else R.drawable.aiedit_chat_check_share_ic_disable
            ), null, null
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun doGetShareInfo(for2Link: Boolean) {
    }

    fun animShow(alpha: Float) {
        // Sets alpha on the fragment's view, if created, lifting the zero alpha set in
        // onCreateView.
        view?.alpha = alpha
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onGetShareInfo(state: ShareUIState) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 10 is read; a missing profile_ret extra keeps
        // the old profile.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            val extra = data?.getParcelableExtra<ProfileParam>("profile_ret")
            Logger.i("AiChat", "onActivityResult: $extra")

            extra?.let { profile = it }
        }
    }


}
