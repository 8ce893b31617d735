/*
 * Shared base for chat message rows that applies common state on each bind: the retry button, the
 * multi-select checkbox and the quick-share entry with its blur backdrop. The constructor finds
 * the views, wires the retry and share clicks, and sets up the blur once. onBind then sets
 * visibility from the message, the adapter position and the fragment's check mode, and calls the
 * abstract bind last for subclass content. Both click handlers read the message from view tags, so
 * they act on whatever message was bound most recently.
 */
package com.allarel.dawn.aigc.scene.chat.message.viewholder

import android.view.View
import android.view.ViewOutlineProvider
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blurview.BlurView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.http.getDeleted
import com.allarel.dawn.aigc.scene.chat.message.Message
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.ui.ChatLimitDialog
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.getShareAble
import com.allarel.dawn.aigc.scene.chat.util.isChatPremium
import com.allarel.dawn.aigc.scene.chat.util.isPrologue

@Suppress("LeakingThis")
abstract class NormalMessageContentViewHolder(
    fragment: ConversationFragment,
    adapter: RecyclerView.Adapter<*>,
    itemView: View
) : MessageContentViewHolder(fragment, adapter, itemView) {

    /**
     * Any of these lookups may be null when a layout lacks the view, so every use goes through ?.;
     * they are declared above init so they are already assigned when bindEvents and setupBlurView
     * run.
     */
    private var retryView: View? = itemView.findViewById(R.id.retry_view)
    private val shareBlurView: BlurView? = itemView.findViewById(R.id.share_blur)
    val itemShareView: TextView? = itemView.findViewById(R.id.item_share_view)
    val checkBox: CheckBox? = itemView.findViewById(R.id.checkbox)
    /**
     * Read once at construction, so a later change to the chat's pay-role flag is not seen by this
     * holder; while true, the share view and blur stay hidden.
     */
    private val isPayRole = fragment.chatInfo().isPayRole

    init {
        bindViews(itemView)
        bindEvents()

        // Selected state mirrors whether the chat is shareable, and it is set once here, not on
        // each bind.
        itemShareView?.isSelected = fragment.chatInfo().getShareAble()
        itemShareView?.debounceClick {
            // Depends on itemView.tag holding a UiMessage; if it does not, the click is ignored.
            val message = itemView.tag as? UiMessage ?: return@debounceClick
            val resp = fragment.chatInfo()
            if (resp.getDeleted()) {
                R.string.chat_share_deleted.showToast()
                return@debounceClick
            }
            // Null ids become empty strings, so the statistics map never holds null.
            val params = mutableMapOf(
                "npc_id" to (resp.npcId ?: ""),
                "dialogue_id" to (resp.dialogueId ?: ""),
                "story_id" to (resp.storyId ?: "")
            )
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "快速分享", params)
            fragment.toggleCheckMode(message)
        }
        setupBlurView()
    }

    private fun bindEvents() {
        // The guards run in this order and each one ends the click: check mode, a send in
        // progress, no premium access (which opens the limit dialog), then a chapter-prologue
        // retry. Only past all of them is the retry view hidden and the message retried.
        retryView?.doubleClick {
            if (fragment.isCheckMode()) {
                return@doubleClick
            }
            if (fragment.sending()) {
                com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title.showToast()
                return@doubleClick
            }
            val resp = fragment.chatInfo()
            if (!isChatPremium(resp.isStory)) {
                ChatLimitDialog.show(fragment.childFragmentManager, resp)
                return@doubleClick
            }
            if (fragment.needRetryChapterStart()) {
                // 重试章节开场白
                val activity = fragment.activity as? ChatActivity
                activity?.reqChapterPrologue()
                return@doubleClick
            }

            it.visibility = View.GONE
            // The tag is set in onBind to the row's current message; an Asr_Failure status re-runs
            // speech recognition, and anything else is sent again.
            val uiMessage = it.tag as? UiMessage
            if (uiMessage?.message?.status == MessageStatus.Asr_Failure) {
                // 重试语音识别
                fragment.reqAsr(message = uiMessage)
            } else {
                // 重试消息
                uiMessage?.let { msg -> fragment.sendMsg(message = msg) }
            }
        }
    }

    private fun bindViews(itemView: View) {
    }

    // 多选操作复选框
    private fun setCheckView(message: UiMessage) {
        // The box shows only in check mode, never for InspireViewHolder, not for a sent
        // continuation message, and not while loading or after an ASR failure; otherwise it is
        // hidden so a recycled row drops a stale box.
        if (fragment.isCheckMode()
            && this !is InspireViewHolder
            && (!message.isContinue || !message.isSend())
            && !message.loading()
            && !message.asrFail()
        ) {
            checkBox?.visibility = View.VISIBLE
            checkBox?.isChecked = message.isChecked
        } else {
            checkBox?.visibility = View.GONE
        }
    }

    private fun setSendStatus(item: Message) {
        val status = item.status
        // For received messages the retry view is left untouched, keeping whatever visibility the
        // layout or earlier binds gave it.
        if (item.direction != MessageDirection.Receive) {
            retryView?.visibility =
                if (status == MessageStatus.Send_Failure || status == MessageStatus.Asr_Failure) View.VISIBLE else View.GONE
        }
    }

    private fun setSenderAvatar(item: Message) {}

    private fun setupBlurView() {
        (fragment.activity as? ChatActivity)?.coverView()?.let { decorView ->
            shareBlurView?.setupWithShadow(decorView, -870770403)
            shareBlurView?.outlineProvider = ViewOutlineProvider.BACKGROUND
            shareBlurView?.clipToOutline = true
        }
    }

    override fun contextMenuItemFilter(uiMessage: UiMessage, tag: String): Boolean {
        val message = uiMessage.message
        // 收藏
        if ("fav" == tag) {
            return message.content !is TextMessageContent
        }
        return false
    }

    /**
     * With 5 items only position 4 counts as last; an empty adapter gives -1, which no bound
     * position matches.
     */
    fun isLast(position: Int): Boolean = position == adapter.itemCount - 1

    /**
     * Common state is applied before the abstract bind, so subclasses start from retry, checkbox
     * and share state already set for this message.
     */
    override fun onBind(message: UiMessage, position: Int) {
        super.onBind(message, position)
        retryView?.tag = message
        setSenderAvatar(message.message)
        setSendStatus(message.message)
        setCheckView(message)
        val isPrologue = message.message.isPrologue()
        // The share entry appears only on the final row, for a received, non-prologue message,
        // outside check mode and not loading, and it is never shown for a pay role.
        val showShareView = !isPrologue && isLast(position) && !message.isSend() && !fragment.isCheckMode() && !message.loading()
        itemShareView?.visibility = if (showShareView && !isPayRole) View.VISIBLE else View.GONE
        shareBlurView?.visibility = if (showShareView && !isPayRole) View.VISIBLE else View.GONE
        bind(message, position)
    }

    abstract fun bind(message: UiMessage, position: Int)
}
