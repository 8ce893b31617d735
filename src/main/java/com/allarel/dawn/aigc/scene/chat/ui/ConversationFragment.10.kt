package com.allarel.dawn.aigc.scene.chat.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getDayStartTime
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTagNewRoundBinding
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.QueryNpcState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.tts.setTtsGuiTagShowed
import com.allarel.dawn.aigc.scene.chat.tts.ttsGuiTagShow
import com.allarel.dawn.aigc.scene.chat.util.backEnable
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.isChecking
import com.allarel.dawn.aigc.scene.chat.util.isOpen
import com.allarel.dawn.aigc.scene.chat.util.isPrivate
import com.allarel.dawn.aigc.scene.chat.util.isReject
import com.allarel.dawn.aigc.scene.chat.util.showStoryPriceDialog
import com.allarel.dawn.aigc.scene.chat.util.storyPriceShowed
import com.allarel.dawn.aigc.scene.chat.util.thinkOpen
import com.allarel.dawn.aigc.scene.chat.util.thinkPremium
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView
import com.zyyoona7.popup.EasyPopup

// This file holds a slice of ConversationFragment: the check mode, back and story price
// dialogs and the TTS guide popup. Members declared in other
// parts that this slice uses:
//   private fun enterCheckMode(message: UiMessage)
//   val adapter: ConversationMessageAdapter
//   private val vm: MessageViewModel
//   private fun onBackClickConfirmed(context: Context, fragment: ConversationFragment, message: UiMessage, dialog: MDialog): Unit
//   private fun onBackClickCancelled(dialog: MDialog): Unit
//   private fun showBackLimit()
//   fun toggleCheckMode(message: UiMessage?, check: Boolean = true)
class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {
    companion object {
        const val TAG = "ConversationChat"

        /**
         * MMKV key holding the time in milliseconds when the story price dialog was last
         * acknowledged.
         */
        const val STORY_PRICE_LAST_KEY = "story_price_last"
    }

    private lateinit var binding: FragmentChatBinding
    internal lateinit var info: ChatOpenResp
    val createImgVm = ViewModelPool.getViewModel(AdventureViewModel::class.java)

    lateinit var listView: FadingTopRecyclerView

    var checkFakeEnd = false // 检测这个chat为假结束

    // Shows the story price dialog at most once per day
    private val storyPriceTask = Runnable {
        // The dialog appears only when storyPriceShowed() is false and the stored acknowledgement
        // falls on a different day from now.
        val shown = storyPriceShowed()
        Logger.d(TAG, "storyPriceTask: $shown")
        if (!shown) {
            val current = System.currentTimeMillis()
            val currentDaily = getDayStartTime(current)
            val lastTime = MMkvUtils.mmKv.getLong(STORY_PRICE_LAST_KEY, 0L)
            // With no stored time, lastDaily is -1, which never equals a real day start, so the
            // first run always shows the dialog.
            val lastDaily = if (lastTime > 0L) getDayStartTime(lastTime) else -1L
            // Days are compared by their start times. A time stored at 23:00 yesterday and one at
            // 08:00 today map to different starts, so the dialog shows again.
            val show = currentDaily != lastDaily
            Logger.d(TAG, "storyPriceTask: $show")
            if (show) {
                try {
                    // The task runs 100 ms after it is posted, so the fragment may no longer be
                    // attached by then.
                    if (!isDetached && isAdded) {
                        val ctx = AppUtil.context
                        val title = ctx.getString(R.string.chat_story_price_title)
                        val msg =
                            ctx.getString(
                                R.string.chat_story_price,
                                PublishConfigManager.getStoryChatXCoin().toString(),
                            )
                        val dlg =
                            showStoryPriceDialog(
                                title,
                                msg,
                                getString(R.string.chat_price_known),
                                {
                                    // The time is stored only when the user taps the acknowledge
                                    // button. Any other way of closing the dialog leaves the old
                                    // value, so it can appear again the same day.
                                    MMkvUtils.put(STORY_PRICE_LAST_KEY, current)
                                    it.safeDismiss()
                                },
                            )
                        dlg.showSafe(parentFragmentManager, "story_price")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showNpcPrivateDialog(
        data: QueryNpcDetailBean,
        state: QueryNpcState.Success,
    ) {
        // Rejection and review are checked before privacy. Only an open NPC enters check mode, and
        // a state matching none of these does nothing.
        if (isReject(data)) {
            showToast(R.string.chat_npc_share_reject)
        } else if (isChecking(data)) {
            showToast(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_check_toast2_146)
        } else if (isPrivate(data)) {
            showToast(com.allarel.dawn.aigc.base.R.string.Share_chat_toast_none_148)
        } else if (isOpen(data)) {
            enterCheckMode(state.clickedMsg)
        }
    }

    private fun thinkSelected(): Int = if (binding.deepView.isSelected) 1 else 0

    internal fun thinkViewSelected(): Boolean {
        val premium = thinkPremium()
        // Rabbit chats always count as selected. Otherwise the feature must be premium and open,
        // the chat must be a story, and there must be deep uses left or enough coins.
        return (premium && info.isStory() && thinkOpen() && (ChatCatfish.hasDeepNum() || coinAble())) || info.isRabbit()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showTtsGuiPop() {
        if (!isAdded || isDetached) return
        try {
            val bindingView = ChatTagNewRoundBinding.inflate(layoutInflater)
            bindingView.textView.setText(R.string.chat_card_has_new)
            val pop =
                EasyPopup.create()
                    .setWidth(ScreenUtil.screenWidth)
                    .setContentView(bindingView.root)
                    .setFocusAndOutsideEnable(true)
                    .apply()
            // vertical gravity 1, horizontal gravity 2
            pop.showAtAnchorView(
                binding.inputPanel,
                1,
                2,
                0,
                0,
            )
            bindingView.root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    pop.dismiss()
                }
                // Returning false lets the touch pass on after the popup closes on ACTION_DOWN.
                false
            }
        } catch (e: Exception) {
            Logger.w(TAG, "showTtsGuiPop: ${e.message}")
        }
    }

    fun animShow(alpha: Float) {
        view?.alpha = alpha
        // Both follow-up actions run only when alpha is exactly 1f, not at the intermediate steps.
        if (alpha == 1f) {
            if (info.isStory()) {
                // view?.postDelayed does nothing when the view is null, so the price check is
                // skipped in that case.
                view?.postDelayed(storyPriceTask, 100L)
            }
            if (info.isStory() && ttsGuiTagShow()) {
                // The flag is set before the popup is built, so a failure while showing it still
                // counts as shown.
                setTtsGuiTagShowed()
                showTtsGuiPop()
            }
        }
    }

    fun chatInfo(): ChatOpenResp = info

    override fun initViewModel() {
    }

    // 隐藏PaneHolder
    fun hidePaneHolder() {
        binding.inputPanel.visibility = View.VISIBLE
        binding.panelBg.visibility = View.GONE
        binding.shortMask.visibility = View.VISIBLE
    }

    fun closePane(keepHolder: Boolean): Boolean {
        if (keepHolder) {
            binding.panelBg.setVisibility(
                if (info.isStory()) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
            // INVISIBLE keeps the panel's layout space while the holder is kept.
            binding.inputPanel.visibility = View.INVISIBLE
            binding.shortMask.visibility = View.GONE
        } else {
            binding.inputPanel.closeConversationInputPanel()
        }
        // Always returns false, whichever branch runs.
        return false
    }

    fun isCheckMode(): Boolean = adapter.isCheckMode
    fun needRetryChapterStart(): Boolean = vm.needRetryChapterStart

    fun onBackClick(msg: UiMessage?) {
        msg ?: return
        val ctx = context ?: return
        // When backtracking is not allowed, the limit notice replaces the confirm dialog.
        if (!backEnable()) {
            showBackLimit()
            return
        }
        val title = ctx.getString(R.string.chat_backtrack_tip)
        val isChapter = info.isChapter()
        // Chapter chats get a different description.
        val desc = if (isChapter) R.string.chat_semi_backtrack else R.string.chat_backtrack_desc
        dialogTxtActionHor(
            title,
            ctx.getString(desc),
            ctx.getString(R.string.chat_backtrack_action),
            ctx.getString(R.string.chat_backtrack_cancel),
            onAction = { onBackClickConfirmed(ctx, this, msg, it) },
            onCancel = ::onBackClickCancelled,
        ).showSafe(childFragmentManager, "msg_back_tip")
    }

    fun onBackPressed(): Boolean {
        // In check mode, back leaves check mode and is consumed. Otherwise it is left to the
        // caller.
        if (adapter.isCheckMode) {
            toggleCheckMode(null, false)
            return true
        }
        return false
    }

}
