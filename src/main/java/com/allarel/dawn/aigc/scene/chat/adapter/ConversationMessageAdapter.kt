/*
 * Drives the chat RecyclerView: it holds the ordered list of UiMessage items and turns each one
 * into a view holder whose container and content layouts depend on direction, story mode and
 * content type. Every list mutation is followed by the matching notify call, so list indices and
 * adapter positions stay aligned. Send and receive items from one exchange are paired by their
 * shared digest, which the send, fail, retry, edit and rewrite callbacks use to find them. A
 * trailing inspire placeholder is dropped before new tail content is added. Check mode, long-press
 * menus and the last-message flag are state shared across these callbacks.
 */
package com.allarel.dawn.aigc.scene.chat.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import com.allarel.dawn.aigc.scene.chat.entity.TranslateState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.getMsgStr
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_REPLY
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_TRANSLATE
import com.allarel.dawn.aigc.scene.chat.http.RemoteMessage
import com.allarel.dawn.aigc.scene.chat.http.fillTextMsgContent
import com.allarel.dawn.aigc.scene.chat.http.isEmpty
import com.allarel.dawn.aigc.scene.chat.http.isThinkMsg
import com.allarel.dawn.aigc.scene.chat.message.InspireMessageContent
import com.allarel.dawn.aigc.scene.chat.message.MessageDirection
import com.allarel.dawn.aigc.scene.chat.message.MessageStatus
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageStoryContent
import com.allarel.dawn.aigc.scene.chat.message.viewholder.MessageContentViewHolder
import com.allarel.dawn.aigc.scene.chat.message.viewholder.MessageViewHolderManager
import com.allarel.dawn.aigc.scene.chat.message.viewholder.NotificationMessageContentViewHolder
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.ui.MsgPop
import com.allarel.dawn.aigc.scene.chat.util.inspireLoadingMsg
import com.allarel.dawn.aigc.scene.chat.util.isStoryMsg
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo
import java.lang.reflect.Constructor

/**
 * storyMode is fixed for the adapter's lifetime; it picks the story or free container layouts, the
 * check limit (10 or 20) and whether the long-press menu offers translation.
 */
class ConversationMessageAdapter(
    private val fragment: ConversationFragment,
    private val storyMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnLongClickListener {
    /**
     * Backing list whose indices are the adapter positions; each method that changes it sends the
     * matching notifyItem* or notifyDataSetChanged call.
     */
    private val messages = arrayListOf<UiMessage>()

    /**
     * Created on first use, so a first dismissPop call also builds it.
     */
    private val pop: MsgPop by lazy {
        MsgPop(fragment)
    }

    /**
     * Holds the latest MotionEvent from a content area, set in the touch listener from
     * onBindViewHolder and passed to pop.show so the menu can be placed at the touch point.
     */
    var touchEvent: MotionEvent? = null

    /**
     * Decodes the view type built in getItemViewType, inflates a container layout, fills its
     * ViewStub with the content layout, then builds the holder class by reflection.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // Upper bits carry the direction value; with direction 1 and content type 5 the type is
        // 16777221, and shifting right by 24 gives back 1.
        val direction = viewType shr 24

        // Keeps the low 23 bits, so 16777221 and 0x7fffff gives 5; content types must fit in 23
        // bits to round-trip.
        val messageContentType = viewType and 0x7fffff

        // The manager maps a content type to a holder class plus one layout for each direction;
        // both layouts are looked up, and the branches below pick one.
        val holderClass: Class<*> = MessageViewHolderManager.getInstance()
            .getMessageContentViewHolder(messageContentType)
        val layoutResIdSend: Int = MessageViewHolderManager.getInstance()
            .sendLayoutResId(messageContentType)
        val layoutResIdReceive: Int = MessageViewHolderManager.getInstance()
            .receiveLayoutResId(messageContentType)

        val containerView: View
        val contentViewStub: ViewStub

        // 系统消息
        if (NotificationMessageContentViewHolder::class.java.isAssignableFrom(holderClass)) {
            containerView = inflater.inflate(
                R.layout.conversation_item_notification_containr,
                parent,
                false
            )
            contentViewStub = containerView.findViewById(R.id.contentViewStub)
            contentViewStub.layoutResource = if (direction == 0) {
                layoutResIdSend
            } else {
                layoutResIdReceive
            }
            // 自己
        } else if (direction == 0) {
            val containerLayoutId =
                if (storyMode) R.layout.chat_container_send_story else R.layout.chat_container_send_free

            containerView = inflater.inflate(containerLayoutId, parent, false)
            contentViewStub = containerView.findViewById(R.id.contentViewStub)
            contentViewStub.layoutResource = layoutResIdSend
        } else {

            val containerLayoutId =
                if (storyMode) R.layout.chat_container_receive_story else R.layout.chat_container_receive_free
            containerView = inflater.inflate(containerLayoutId, parent, false)
            contentViewStub = containerView.findViewById(R.id.contentViewStub)

            contentViewStub.layoutResource = layoutResIdReceive
        }

        // Must run before the holder is built, because the holder is given the container that now
        // holds the inflated content.
        contentViewStub.inflate()

        // The click handler reads view.tag, which onBindViewHolder sets to the bound message on
        // each bind.
        containerView.findViewById<View>(R.id.content_area)?.debounceClick { view ->
            val checkBox = containerView.findViewById<CheckBox>(R.id.checkbox)
            // 仅在勾选模式（复选框可见）下响应点击
            if (checkBox != null && checkBox.visibility == View.VISIBLE) {
                onItemClick(view)
            }

        }

        // The holder class must expose a public constructor of exactly (ConversationFragment,
        // RecyclerView.Adapter, View); otherwise the exception is logged and rethrown, so the item
        // cannot be shown.
        try {
            val contentViewHolder: Constructor<*> = holderClass.getConstructor(
                ConversationFragment::class.java, RecyclerView.Adapter::class.java,
                View::class.java
            )
            return contentViewHolder.newInstance(
                fragment,
                this,
                containerView
            ) as MessageContentViewHolder
        } catch (e: Exception) {
            Logger.e("ConversationMessageAdapter", "onCreateViewHolder: $e")
            throw RuntimeException(e)
        }
    }

    /**
     * Toggles one message's checked flag in check mode and tells the fragment whether any message
     * is still checked.
     */
    private fun onItemClick(view: View) {
        val msg = view.tag as? UiMessage ?: return

        // Counts before toggling so the limit only blocks new checks; unchecking is always
        // allowed.
        val oldCount = messages.count {
            it.isChecked
        }

        val newVal = msg.isChecked.not()

        // Example: in story mode with 10 already checked, checking an 11th shows the toast with
        // "10" and leaves the state as it was; free mode allows up to 20.
        if (newVal) {
            if (storyMode && oldCount >= 10) {
                AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.Chat_History_Item_147, "10").showToast()
                return
            }
            if (storyMode.not() && oldCount >= 20) {
                AppUtil.context.getString(com.allarel.dawn.aigc.base.R.string.Chat_History_Item_147, "20").showToast()
                return
            }
        }

        msg.isChecked = msg.isChecked.not()

        // Looks the item up by messageId to find the position to redraw.
        var index = messages.indexOfFirst {
            it.message.messageId == msg.message.messageId
        }

        notifyItemChanged(index)

        val sum = messages.count {
            it.isChecked
        }

        fragment.onCheckChange(sum > 0)
    }

    /**
     * 长按
     *
     */
    override fun onLongClick(v: View): Boolean {
        val msg = v.tag as? UiMessage ?: return true

        if (msg.message.content is InspireMessageContent){
            return true
        }

        if (msg.isContinue && msg.isSend()) {
            return true
        }

        if (fragment.sending()) {
            return true
        }

        if (isThinkMsg(msg.message.messageType) && msg.isSend().not()) {
            return true
        }

        if (isCheckMode()) {
            return true
        }

        // Logs the click event with npc, dialogue and story ids; missing ids are sent as empty
        // strings.
        run {
            val npcId = fragment.chatInfo().npcId
            val dialogueId = fragment.chatInfo().dialogueId
            val storyId = fragment.chatInfo().storyId

            val map = mutableMapOf(
                "npc_id" to (npcId ?: ""),
                "dialogue_id" to (dialogueId ?: ""),
                "story_id" to (storyId ?: "")
            )

            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "长按分享", map)
        }

        try {
            val msg = v.tag as? UiMessage ?: return true
            // Translation is offered only in story mode, and only for received messages whose
            // content is TextMessageStoryContent.
            val isShowTranslate =
                storyMode && msg.message.content is TextMessageStoryContent && msg.isSend().not()
            pop.show(v, touchEvent, isShowTranslate)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return true
    }

    fun getItem(position: Int): UiMessage {
        return messages[position]
    }

    /**
     * Packs the direction value above bit 24 and the content type below it, so one content type
     * gets separate holders for send and receive; onCreateViewHolder unpacks it.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position).message

        return message.direction.value().shl(24) or message.content.messageContentType
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageContentViewHolder) {
            // Stored on the item view as well as on the content area, because the click and
            // long-press handlers find the message through the view tag.
            holder.itemView.tag = messages.getOrNull(position)

            val uiMessage = getItem(position)
            holder.onBind(uiMessage, position)

            val contentArea = holder.itemView.findViewById<View>(R.id.content_area);
            if (contentArea != null) {
                // Returns false so the touch still reaches the normal click and long-click
                // handling; it only records the event.
                contentArea.setOnTouchListener { _, event ->
                    touchEvent = event
                    false
                }
                contentArea.setOnLongClickListener(this)
                contentArea.tag = uiMessage

            }

            // For the message flagged last, copies the messageType of the first Send item with the
            // same digest onto it, keeping the pair's type the same.
            if (uiMessage.last) {
                val secondSend = messages.firstOrNull {
                    it.message.digest == uiMessage.message.digest && it.message.direction == MessageDirection.Send
                }

                if (secondSend != null) {
                    uiMessage.message.messageType = secondSend.message.messageType
                }
            }
        }
    }

    /**
     * 重置全部数据
     *
     * @param newMessages
     */
    fun reset(newMessages: MutableList<UiMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    /**
     * Prepends a batch; positions 0 to size-1 are reported as inserted, and existing items shift
     * down by that count.
     */
    fun addMessagesAtHead(newMessages: MutableList<UiMessage>) {
        messages.addAll(0, newMessages)
        notifyItemRangeInserted(0, newMessages.size)
    }

    //消息接收
    fun addMessagesAtTail(newMessages: MutableList<UiMessage>) {
        if (newMessages.isEmpty()) {
            return
        }

        val oldLast = messages.lastOrNull()?.let { it.isInspire }

        if (oldLast == true) {
            removeLast()
        }

        // When the batch's final item is not flagged last, the most recent received item flagged
        // last loses the flag and is redrawn.
        if (newMessages.last().last.not()) {
            val index = messages.indexOfLast { it.last == true && it.message.direction == MessageDirection.Receive }
            if (index > -1) {
                messages[index].last = false
                notifyItemChanged(index)
            }
        }

        val oldSize = messages.size
        messages.addAll(newMessages)
        notifyItemRangeInserted(oldSize, newMessages.size)
    }

    fun dismissPop() {
        pop.dismiss()
    }

    /**
     * Switches to check mode with only the message matching msg's messageId checked, redraws all
     * rows, and reports whether anything is checked.
     */
    fun enterCheckMode(msg: UiMessage?) {
        mode = MODE_CHECK
        messages.forEach {
            var newChecked = it.message.messageId == msg?.message?.messageId
            it.isChecked = newChecked
        }
        notifyDataSetChanged()

        val filter = messages.filter { it.isChecked }
        fragment.onCheckChange(filter.isNotEmpty())
    }

    /**
     * Returns to normal mode and clears every checked flag; the fragment is not notified here.
     */
    fun exitCheckMode() {
        mode = MODE_NORMAL
        messages.forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    fun isCheckMode() = mode == MODE_CHECK

    /**
     * Exports checked messages in list order, tagging sent ones "ONESELF" and the rest "SYSTEM",
     * with text from getMsgStr.
     */
    fun getCheckedMsg(): List<DialogueInfo> {
        val filter = messages.filter { it.isChecked }
        return filter.map {
            DialogueInfo(if (it.isSend()) "ONESELF" else "SYSTEM", it.getMsgStr())
        }
    }

    /**
     * Drives the inspire placeholder, which is always the last list item; on an empty list every
     * state is ignored.
     */
    fun inspire(state: InspireState) {
        val msg = messages.lastOrNull() ?: return

        when (state) {
            is InspireState.Error -> {

                // Error code 607 is the one case that shows no toast; the placeholder is removed
                // in every error case.
                if (state.err.errorCode != 607) {
                    state.err.toString().showToast()
                }

                if (msg.isInspire) {
                    removeLast()
                }
            }

            is InspireState.Loading -> {
                // Reuses an existing placeholder by flagging it loading; otherwise a new loading
                // item from inspireLoadingMsg is appended.
                if (msg.isInspire) {
                    msg.isLoading = true
                    notifyItemChanged(messages.size - 1)
                } else {
                    val oldSize = messages.size
                    val loadingList = listOf(inspireLoadingMsg())
                    messages.addAll(loadingList)
                    notifyItemRangeInserted(oldSize, loadingList.size)
                }
            }

            is InspireState.Succeed -> {
                // Only fills the placeholder when it is still last; if other messages arrived in
                // between, the result is dropped.
                if (msg.isInspire) {
                    msg.isLoading = false
                    val content = msg.message.content as InspireMessageContent
                    content.info = state.info
                    notifyItemChanged(messages.size - 1)
                }

            }
        }
    }

    private fun removeLast() {
        if (messages.isEmpty()) {
            return
        }
        // Despite the name, this is the index of the last item, which is removed and reported.
        val oldSize = messages.size - 1
        messages.removeAt(oldSize)
        notifyItemRemoved(oldSize)
    }

    /**
     * Removes the received reply for the digest, then the sent message unless it shares the digest
     * of the current last item. Returns false only when the sent item was removed; true when it
     * was kept or not found.
     */
    fun retryRemoveMsg(message: UiMessage): Boolean {
        //删除重试消息
        val digest = message.message.digest

        val receiveIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Receive
        }
        if (receiveIndex > -1) {
            messages.removeAt(receiveIndex)
            notifyItemRemoved(receiveIndex)
        }

        val sendIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Send
        }

        if (sendIndex > -1) {
            // Example: with [send A, recv A] the reply is removed first, send A becomes last, and
            // the method returns true with send A kept.
            if (message.message.digest != messages.lastOrNull()?.message?.digest) {
                messages.removeAt(sendIndex)
                notifyItemRemoved(sendIndex)
            } else {
                return true
            }
        } else {
            return true
        }

        return false
    }

    /**
     * 消息发送成功，更新对应的 Send 与 Receive 消息
     */
    fun onSendSucceed(msg: List<UiMessage>, msgType: Int?) {
        if (msg.isEmpty()) {
            return
        }


        val digest = msg.first().message.digest

        // 类型 18 时不更新 Send 消息
        if (msgType != MSG_SEND_THINK_REPLY) {

            val sendMsg = msg.firstOrNull {
                it.message.direction == MessageDirection.Send
            }
            val sendIndex = messages.indexOfFirst {
                it.message.digest == digest && it.message.direction == MessageDirection.Send
            }

            //更新当前已发送的msg
            if (sendIndex > -1) {
                val item = messages[sendIndex]

                item.isLoading = false
                item.message.status = MessageStatus.Sent
                // Copies the server id and sequence number from the returned Send item; both
                // become null if the response holds no Send item.
                item.message.messageId = sendMsg?.message?.messageId
                item.message.sequenceNo = sendMsg?.message?.sequenceNo

                notifyItemChanged(sendIndex)
            }
        }


        val msgReceive = msg.firstOrNull {
            it.message.direction == MessageDirection.Receive
        }

        // Uses the last matching Receive item and swaps in the returned message, keeping the
        // UiMessage wrapper and its position; the wrapper is then flagged last.
        val receiveIndex = messages.indexOfLast {
            it.message.digest == digest && it.message.direction == MessageDirection.Receive
        }

        //替换对应的 Receive 消息
        if (receiveIndex > -1) {
            val item = messages[receiveIndex]
            msgReceive?.let { item.message = it.message }
            item.last = true
            item.message.status = MessageStatus.Sent
            item.isLoading = false
            notifyItemChanged(receiveIndex)
        }
    }

    /**
     * receiveIndex is found before any change; the sent item is only updated, never removed, so
     * the index stays valid for the removal at the end.
     */
    fun onSendFail(digest: String, isContinue: Boolean) {
        // 查找旧的 Receive 类型消息
        val receiveIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Receive
        }

        val msgReceive = if (receiveIndex > -1) messages.getOrNull(receiveIndex) else null

        // A failed continuation removes both sides of the exchange instead of marking the send as
        // failed.
        if (isContinue) {
            onContinueFail(digest)
            return
        }

        //1. 设置发送图标为失败
        val sendIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Send
        }
        if (sendIndex > -1) {
            messages[sendIndex].apply {
                isLoading = false
                message.status = MessageStatus.Send_Failure
            }
            notifyItemChanged(sendIndex)
        }

        if (receiveIndex > -1) {
            messages.removeAt(receiveIndex)
            notifyItemRemoved(receiveIndex)
        }

    }

    /**
     * Removes the Send item first and then searches again for the Receive item, because the first
     * removal shifts later positions.
     */
    private fun onContinueFail(digest: String) {

        val sendIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Send
        }
        if (sendIndex > -1) {
            messages.removeAt(sendIndex)
            notifyItemRemoved(sendIndex)
        }

        val receiveIndex = messages.indexOfFirst {
            it.message.digest == digest && it.message.direction == MessageDirection.Receive
        }

        if (receiveIndex > -1) {
            messages.removeAt(receiveIndex)
            notifyItemRemoved(receiveIndex)
        }
    }

    /**
     * Truncates the conversation from a point set by msg; messages without a sequence number are
     * ignored.
     */
    fun onBackDelete(msg: UiMessage) {

        val sequenceNo = msg.message.sequenceNo
        if (sequenceNo.isNullOrEmpty()) {
            return
        }

        // Story messages always cut from index 1, keeping the first item; others cut from the
        // first item with the same sequenceNo.
        var startIndex = if (msg.isStoryMsg()) {
            1
        } else {
            messages.indexOfFirst {
                it.message.sequenceNo == sequenceNo
            }
        }

        if (startIndex == -1) {
            return
        }

        //向后删
        if (msg.isSend() == false) {
            // For a received message the message itself is kept and only what follows goes.
            // Example: 5 items, received msg at index 2, so startIndex is 3 and 2 items are
            // removed.
            startIndex++
        }

        if (startIndex >= messages.size) {
            return
        }

        val subList = messages.subList(startIndex, messages.size)
        val removeCount = subList.size

        // Clearing the subList view removes the range from messages itself.
        subList.clear() // 执行删除操作
        notifyItemRangeRemoved(startIndex, removeCount)
    }

    /**
     * 消息编辑后
     */
    fun onEdit(msg: UiMessage): Int {
        //去掉填充后的数据
        val oldLast = messages.lastOrNull()?.let { it.isInspire }
        if (oldLast == true) {
            removeLast()
        }
        // Replaces the Receive item sharing msg's digest with msg, flagged last; returns its
        // index, or -1 when no such item exists.
        val index = messages.indexOfFirst { it.message.digest == msg.message.digest && it.message.direction == MessageDirection.Receive }
        if (index > -1) {
            msg.last = true
            messages[index] = msg
            notifyItemChanged(index)
        }
        return index
    }

    /**
     * True only when the first item's content is a StoryMessageContent; false on an empty list.
     */
    fun isFirstStory(): Boolean {
        val firstOrNull = messages.firstOrNull()?.message?.content ?: return false
        return firstOrNull is StoryMessageContent
    }

    /**
     * 翻译
     */
    fun onTranslate(state: TranslateState) {
        // Looks the item up by messageId; results for messages no longer listed, or not text, are
        // dropped.
        val index = messages.indexOfFirst {
            it.message.messageId == state.message.message.messageId
        }
        val msgEntity = messages.getOrNull(index)
        if (index < 0 || msgEntity == null) {
            return
        }

        val content = msgEntity.message.content
        if (content !is TextMessageContent) return

        // The translating flag is cleared on any state; only Succeed replaces the text and sets
        // the type to MSG_SEND_THINK_TRANSLATE.
        msgEntity.translating = false
        if (state is TranslateState.Succeed) {
            (msgEntity.message.content as TextMessageContent).content = state.translateStr
            msgEntity.message.messageType = MSG_SEND_THINK_TRANSLATE
        }
        notifyItemChanged(index)
    }

    /**
     * Targets the last item with this digest, whatever its direction, stops its loading and shows
     * errorStr as its text.
     */
    fun onThinkReplyFail(digest: String, errorStr: String) {

        val index = messages.indexOfLast {
            it.message.digest == digest
        }

        val msgInfo = messages.getOrNull(index)

        if (index > -1 && msgInfo != null) {
            msgInfo.isLoading = false
            (msgInfo.message.content as TextMessageContent).content = errorStr
            notifyItemChanged(index)
        }
    }

    /**
     * 语音识别
     */
    fun asrReq(msg: UiMessage) {
        //去掉填充后的数据
        val isInspire = messages.lastOrNull()?.let { it.isInspire }
        if (isInspire == true) {
            removeLast()
        }

        msg.message.status = MessageStatus.Sending_Asr

        val index = messages.indexOfFirst {
            it.message.messageId == msg.message.messageId
        }

        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }

        messages.add(msg)
        notifyItemInserted(messages.size - 1)

        //上一条不再是最后一条
        if (messages.size >= 2) {
            messages.getOrNull(messages.size - 2)?.last = false
            notifyItemChanged(messages.size - 2)
        }
    }

    /**
     * On success the ASR placeholder is removed by messageId.
     */
    fun onAsrOK(state: AsrState.Succeed) {
        val index = messages.indexOfFirst {
            it.message.messageId == state.msg.message.messageId
        }
        if (index < 0) {
            return
        }
        messages.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * On failure the placeholder stays: text items switch to Asr_Failure with the error string,
     * and other content types are left unchanged.
     */
    fun onAsrError(state: AsrState.Error) {
        val index = messages.indexOfFirst {
            it.message.messageId == state.msg.message.messageId
        }
        val newMsg = messages.getOrNull(index)
        if (index < 0 || newMsg == null) {
            return
        }

        //语音识别失败后仍保留该消息，显示失败文案
        if (newMsg.message.content is TextMessageContent) {
            newMsg.message.status = MessageStatus.Asr_Failure
            (newMsg.message.content as TextMessageContent).content = getString(R.string.chat_asr_error)
            notifyItemChanged(index)
        }
    }

    fun onReWrite(digest: String) {
        // Walks backwards so each removal leaves the indices still to be visited unchanged; every
        // item with the digest is removed.
        for (index in messages.size - 1 downTo 0) {
            val msg = messages[index]
            if (msg.message.digest == digest) {
                messages.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * Merges a streamed chunk into the last item, and only while that item is flagged as a stream;
     * empty chunks are skipped.
     */
    fun onStream(remoteMessage: RemoteMessage?) {
        if (remoteMessage.isEmpty()) return

        val lastItem = messages.lastOrNull()

        if (lastItem == null || !lastItem.isStream) return

        val textContent = lastItem.message.content as TextMessageContent
        remoteMessage.fillTextMsgContent(textContent)

        // 未下发思考类型时默认为 2
        val thinkType = remoteMessage?.thinkType ?: 2
        lastItem.thinkType = thinkType
        // The item shows loading only for think type 2 with no message content yet; any text or
        // another think type clears it.
        lastItem.isLoading =
            thinkType == 2 && remoteMessage?.messageContent.isNullOrEmpty()
        lastItem.message.status = MessageStatus.Streaming

        notifyItemChanged(messages.size - 1)
    }

    /**
     * Finds the item by messageId, stores the entity's image output on it and redraws it; returns
     * its index, or -1 when no item matches.
     */
    fun updateMessageImgByMessageEntityReturnIndex(message: MessageEntity): Int {
        Log.d(
            "ConversationMessageAdapter",
            "updateMessageImgByMessageEntityReturnIndex messages.size=${messages.size}"
        )
        var index = -1
        // itemCount equals messages.size, so the size check only guards the index.
        for (i in 0 until itemCount) {
            if (i < messages.size && messages[i].message.messageId == message.messageId) {
                index = i
                break
            }
        }
        if (index < 0) {
            return -1
        }
        messages[index].message.imgGen = message.imgOutPut
        Log.d(
            "ConversationMessageAdapter",
            "updateMessageImgByMessageEntityReturnIndex imgOutPut=${message.imgOutPut}"
        )
        notifyItemChanged(index)
        return index
    }

    private companion object {
        private const val MODE_NORMAL = 0
        private const val MODE_CHECK = 1
    }

    /**
     * Read by isCheckMode, which makes long presses return early; changed only by enterCheckMode
     * and exitCheckMode.
     */
    private var mode = MODE_NORMAL

}
