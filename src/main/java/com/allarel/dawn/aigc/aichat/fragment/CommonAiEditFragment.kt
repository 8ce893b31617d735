/*
 * Runs a chat-editing screen that opens on a start card (tag picker plus text field) and switches
 * to a message list when the card's callback fires or showMessageView is called. It hands the base
 * class a deep-chat adapter and a message helper, finds the toolbar, recycler view and start card
 * in the inflated layout, and keeps their visibility in step with keyboard, pause and back events.
 * The start card callback turns the selected tag block into two JSON settings and sends them to
 * the message helper with the prologue. Subclasses can replace the layout, title, exit dialog and
 * the post-start hook.
 */
package com.allarel.dawn.aigc.aichat.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.adapter.AiEditDeepChatAdapter
import com.allarel.dawn.aigc.aichat.bean.Block
import com.allarel.dawn.aigc.aichat.card.StartCard
import com.allarel.dawn.aigc.aichat.message.AiEditHelperAiCreate
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.taglayout.bean.TagBean
import com.allarel.dawn.aigc.aichat.util.getBlocksJson
import com.allarel.dawn.aigc.aichat.widget.AiEditFadingTopRecyclerView
import com.allarel.dawn.aigc.aichat.widget.PaddingBottomDecoration
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utilcode.util.KeyboardUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.removeSelf
import com.allarel.dawn.aigc.base.utils.showToast

/**
 * Every view field is nullable because each lookup by id can fail, so all uses go through safe
 * calls.
 */
open class CommonAiEditFragment: BaseAiEditFragment() {
    var logonGroup: Group? = null
    var slognView: TextView? = null
    var slognTipView: TextView? = null
    var topLayout: LinearLayout? = null
    var startContainer: FrameLayout? = null
    var recyclerView: AiEditFadingTopRecyclerView? = null
    var toolbar: View? = null
    var toolbarTitle: TextView? = null
    var toolbarLogo: View? = null
    var toolbarBack: ImageView? = null
    /**
     * Stays null when the layout has no chatStartCard view, which turns off every start card
     * reaction below.
     */
    var startCard: StartCard? = null

    override fun generalAdapter(): AiEditChatbaseAdapter {
        // Passes this fragment for both constructor parameters.
        return AiEditDeepChatAdapter(this, this)
    }

    override fun generalMsgHelper(): CommonMsgHelper {
        // Reads adapter and aiChatInfo at the moment it is called, so both must already be set by
        // then.
        return AiEditHelperAiCreate(this, adapter, aiChatInfo)
    }

    open fun getLayoutId(): Int {
        return R.layout.ai_chatbot_fragment_common_chat
    }

    override fun getRoot(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates without attaching, and takes its layout from getLayoutId so subclasses can use
        // another layout.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun initView(view: View) {
        super.initView(view)
        // The toolbar is set up first, so toolbarTitle and toolbarLogo exist before the start card
        // callback can show them.
        initToolbar(view)
        topLayout = view.findViewById(R.id.topLayout)
        slognTipView = view.findViewById(R.id.slognTip)
        logonGroup = view.findViewById(R.id.logoGroup)
        slognTipView?.text = messageVm.chatTipTxt
        slognView = view.findViewById(R.id.slogn)
        startContainer = view.findViewById(R.id.startContainer)
        recyclerView = view.findViewById(R.id.msgRecyclerView)
        recyclerView?.addItemDecoration(PaddingBottomDecoration())
        // Touch events on the list go to doTouch; the v!! assumes the listener is always given a
        // view.
        recyclerView?.setOnTouchListener { v, event ->
            return@setOnTouchListener doTouch(v!!, event)
        }
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        //关闭 item 数据变化时的淡入淡出动画
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.findFirstVisibleItemPosition()
                }
            }

            // Any scroll movement closes the adapter's popup, so it never stays beside an item
            // that has moved.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                adapter.dismissPop()
            }
        })
        // Runs last because the start card callback uses recyclerView and the input panel.
        initStartCard(view)
    }

    override fun onInputPanelExpanded() {
        Logger.d("AiEdit", "onInputPanelExpanded: ")
    }

    override fun onKeyboardHidden() {
        Logger.d("AiEdit", "onKeyboardHidden: ")
        super.onKeyboardHidden()
        startCard?.onInputShow(false)
        // The input panel comes back only while the message list is visible, so it stays hidden on
        // the start card screen.
        inputPanel?.visibility = if (recyclerView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onKeyboardShown() {
        Logger.d("AiEdit", "onKeyboardShown: ")
        // When the keyboard opens for a field other than the input panel, such as the start card
        // text, the panel is hidden; a null panel also takes this branch.
        if(inputPanel?.isInputFocused !=true){
            inputPanel?.visibility = View.GONE
        }
        // The second argument is true only when a panel exists and is not focused.
        recyclerView?.onInputPaneChange(true, inputPanel?.isInputFocused == false)
        startCard?.onInputShow(true)
    }

    override fun onMessageAdded() {
        super.onMessageAdded()
        // Decorations are recomputed so the bottom padding moves to the new last item before the
        // list scrolls to the tail.
        recyclerView?.invalidateItemDecorations()
        recyclerView?.postScrollTail()
    }

    override fun onPause() {
        super.onPause()
        startCard?.onInputShow(false)
        // Uses the same visibility rule as onKeyboardHidden.
        inputPanel?.visibility = if (recyclerView?.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    override fun onSend(param: MessageSendParam) {
        // While a send is in progress the new param is dropped with a toast instead of being
        // queued.
        if(sending()){
            showToast(BaseR.string.GAIEmptyView_GAILoadingView_title)
            return
        }
        // Clears any earlier scroll interruption so the list can follow the new reply, and closes
        // the panel before the base send runs.
        recyclerView?.resetScrollInterrupt()
        inputPanel?.closeConversationInputPanel()
        super.onSend(param)
    }

    open fun initStartCard(view: View) {
        val chatStartCard = view.findViewById<View>(R.id.chatStartCard)
        val bgView = view.findViewById<View>(R.id.bgView)
        // bgView may be null; only the card view itself is required.
        if (chatStartCard != null) {
            startCard = StartCard(bgView, chatStartCard) { v, param ->
                chatStartCard?.removeSelf()
                recyclerView?.visibility = View.VISIBLE
                inputPanel?.visibility = View.VISIBLE
                logonGroup?.visibility = View.GONE
                toolbarLogo?.visibility = View.VISIBLE
                toolbarTitle?.visibility = View.VISIBLE
                rootView?.let {
                    KeyboardUtils.hideSoftInput(it)
                }
                doStartCardInputOver()
                // Both JSON strings come from the same current block and differ only in the last
                // flag (false here, true for bussSetting). If curBlock is null, the list holds a
                // single null.
                val genSetting = getBlocksJson(
                    mutableListOf(startCard?.tagLayout?.curBlock),
                    curMsgHelper.getAiEditVersion(), false
                )
                val bussSetting = getBlocksJson(
                    mutableListOf(startCard?.tagLayout?.curBlock),
                    curMsgHelper.getAiEditVersion(), true
                )
                // An empty prologue is sent when there is no chat config or it has no prologue.
                curMsgHelper?.sendStartMsg(param, messageVm.chatConfig?.prologue ?: "", genSetting, bussSetting)
            }
        }
    }

    open fun initToolbar(view: View) {
        toolbar  = view.findViewById(R.id.toolbar)
        toolbarTitle = toolbar?.findViewById(R.id.toolbar_title)
        toolbarLogo  = toolbar?.findViewById(R.id.toolbar_icon)
        // The back button is looked up in rootView, not in toolbar; if rootView is null the button
        // gets no listener.
        toolbarBack  = rootView?.findViewById(R.id.toolbar_back)
        toolbarBack?.doubleClick{
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        toolbarTitle?.text = getToolbarTitle_2()
        // Title and logo stay hidden until the message view is shown.
        toolbarTitle?.visibility = View.GONE
        toolbarLogo?.visibility = View.GONE
    }

    override fun enableBackDispatcher(): Boolean {
        return true
    }

    /**
     * Back handling: a visible start card with typed text asks first; with the list still hidden
     * the activity finishes at once (for example an empty start card); once the list is visible it
     * always asks.
     */
    override fun onBackpressed() {
        Logger.d("AiEdit", "onBackPressed: ")
        startCard?.let {
            if (it.rootView?.visibility == View.VISIBLE && !it.editText?.text.isNullOrEmpty()) {
                showExitDialog()
                return
            }
        }
        if (recyclerView?.visibility != View.VISIBLE) {
            activity?.finish()
            return
        }
        showExitDialog()
    }

    open fun getToolbarTitle_2(): String {
        return getString(BaseR.string.Creat_Role_chatbot_name_title_240)
    }
    fun setToolbarTitle(title:String) {
        toolbarTitle?.text = title
    }
    /**
     * The trailing callback runs doConfirmExit, which subclasses can change.
     */
    open fun showExitDialog() {
        DialogUtil.showDialogWithTitle(
            parentFragmentManager,
            getString(BaseR.string.Creative_Workshop_Feedback_Whether_150),
            getString(BaseR.string.Creative_Workshop_Feedback_Whether_Text1_150),
            getString(BaseR.string.Creative_Workshop_Feedback_cancel_150),
            getString(BaseR.string.Creative_Workshop_Feedback_Sure_150),
        ) {
            doConfirmExit()

        }
    }

    /**
     * No-op hook called after each switch to the message view, from either path.
     */
    open fun doStartCardInputOver() {

    }

    open fun doConfirmExit() {
        activity?.finish()
    }

    /**
     * Calling this more than once only repeats the same visibility changes.
     */
    fun showMessageView() {
        startCard?.rootView.removeSelf()
        recyclerView?.visibility = View.VISIBLE
        inputPanel?.visibility = View.VISIBLE
        logonGroup?.visibility = View.GONE
        toolbarLogo?.visibility = View.VISIBLE
        toolbarTitle?.visibility = View.VISIBLE
        doStartCardInputOver()
    }

    open fun bindStartCard() {
        // Nothing is bound when there is no chat config; the action flow check below also needs
        // it.
        messageVm.chatConfig?.apply {
            val tags = mutableListOf<TagBean>()
            // genSettings come first and bussSettings second, and only the second group is marked
            // as business tags.
            genSettings?.forEach {
                tags.add(it)
            }
            bussSettings?.forEach {
                it.isBussModel = true
                tags.add(it)
            }
            // A limit of zero or less leaves the text field's existing max length unchanged.
            if(textMaxLength > 0){
                startCard?.editText?.cusMaxLen =
                    GaiLanguageUtils.getMaxLen(textMaxLength)
            }
            startCard?.editText?.hint = inputGuidance
            // Wraps all tags in one Block with every other field empty or zero.
            startCard?.tagLayout?.setItems(Block(null, null, 0, null, 0, null, null, tags))
        }
        messageVm.chatConfig?.actionFlow?.let {
            curMsgHelper.setMsgConfigs(it)
        }
    }

    override fun streamScrollTail(delay: Int, reset: Boolean) {
        super.streamScrollTail(delay, reset)
        // A positive delay runs a plain tail scroll after that many milliseconds (for example 300
        // gives 300 ms); zero or less posts the streaming tail scroll instead.
        if (delay > 0) {
            recyclerView?.postDelayed({ recyclerView?.scrollTail(reset) }, delay.toLong())
        } else {
            recyclerView?.postScrollStreamTail(reset)
        }
    }

}
