/*
 * Drives a chat RecyclerView from messages, handing per-type layout and binding to BaseMessage
 * handlers that MessageManager resolves from the messageMaps of iAdapter's helper. The view type
 * packs a sent/received flag at bit 24 over the message type, which onCreateViewHolder splits to
 * choose a container layout and fill its ViewStub. onMessageState routes each state event to the
 * handler's callbacks with this adapter as the IMessage, then updates rows. Messages are found by
 * digest for failure and retry handling, by id for replacement and by equality for refreshes, and
 * each list edit is paired with its notify call.
 */
package com.allarel.dawn.aigc.aichat.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.entity.AiRewiteParam
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.i.IAdapter
import com.allarel.dawn.aigc.aichat.message.BaseMessage
import com.allarel.dawn.aigc.aichat.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.IMessage
import com.allarel.dawn.aigc.aichat.message.MessageManager
import com.allarel.dawn.aigc.aichat.message.MessageConst
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 聊天页面的Adapter
 * 展示大模型返回的结果，以及停留加载动画
 */
open class AiEditChatbaseAdapter constructor(val fragment: BaseFragment, val iAdapter: IAdapter) :
    RecyclerView.Adapter<BaseMessageViewHolder>(), IMessage, View.OnLongClickListener {
    val TAG: String = "AiEditChatbaseAdapter"
    val messages: MutableList<UiMessage> = mutableListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(AppUtil.getContext())
    /**
     * Keyed text buffers handed out by getStringBuilder; onMessageState empties the whole map on
     * every state except MessageStreamUpdate, so a buffer only accumulates across an unbroken run
     * of stream updates.
     */
    private val builderMap: MutableMap<String, StringBuilder> = mutableMapOf()
    /**
     * Last event seen by a content area's touch listener in onBindViewHolder; it is overwritten on
     * every touch and stays null until the first one.
     */
    var touchEvent: MotionEvent? = null
    fun getItem(position: Int): UiMessage = messages[position]
    override val attachFragment: BaseFragment
        get() = fragment

    fun dismissPop() {

    }

    // 高位区分接收/发送，低位为消息类型
    override fun getItemViewType(position: Int): Int {
        // Example: a received message of type 5 yields (1 shl 24) or 5 = 0x1000005, while a sent
        // one yields 5; onCreateViewHolder reverses this with shr(24) and the 0x7fffff mask, so a
        // message type decodes unchanged only if it lies in 0 until 0x800000.
        return getItem(position).let {
            (if (it.isSender) 0 else 1).shl(24) or it.messageType
        }
    }

    fun addMessagesAtTail(newMessages: List<UiMessage>) {
        if (newMessages.isEmpty()) {
            return
        }
        // Captured before addAll so the inserted range starts at the first new item; the empty
        // check above avoids a zero-length notification.
        val startPosition: Int = messages.size
        messages.addAll(newMessages)
        Logger.d(TAG, "addMessagesAtTail,newMessages=${newMessages}")
        notifyItemRangeInserted(startPosition, newMessages.size)
    }

    /**
     * Prepends in the given order, so every existing item shifts down by newMessages.size.
     */
    fun addMessagesAtHead(newMessages: List<UiMessage>) {
        messages.addAll(0, newMessages)
        notifyItemRangeInserted(0, newMessages.size)

    }

    fun reset(newMessages: List<UiMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list rather than replacing it as reset does, then rebinds everything.
     */
    fun setMessages(messages: List<UiMessage>) {
        this.messages.addAll(messages)
        notifyDataSetChanged()
    }

    fun onMessageSendFail(message: UiMessage) {
        Logger.d(TAG, "onMessageSendFail digest=$message,messages=$messages")
        val digest = message.digest
        // Only the first sender message with this digest is marked failed; if none exists,
        // updatePos stays -1 and the loop below scans the whole list.
        val updatePos = messages.indexOfFirst { it.digest == digest && it.isSender }
        if (updatePos > -1) {
            messages[updatePos].messageStatus = MessageConst.MSG_STATE_FAIL
            notifyItemChanged(updatePos)
        }
        // 删除发送消息之后相同digest的消息
        for (i in messages.lastIndex downTo updatePos + 1) {
            // Walking from the end keeps lower indices valid while removing. Example: with
            // updatePos 1 and items at 2 and 4 sharing the digest, 4 is removed before 2, so both
            // removals and their notifications hit the right rows.
            if (i > updatePos && message.digest == messages[i].digest) {
                Logger.d(TAG, "onMessageSendFail removeAt=$i")
                messages.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        Logger.d(TAG, "onMessageSendFail updatePos=$updatePos")
    }

    fun onSendFail(digest: String, isContinue: Boolean) {
        Logger.d(TAG, "onSendFail digest=$digest,isContinue=$isContinue,messages=$messages")
    }

    /**
     * Binding resolves the handler from the message itself, passing type 0, whereas
     * onCreateViewHolder resolves it from the view type with no message.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseMessageViewHolder, position: Int) {
        val message = messages.getOrNull(position)
        val baseMessage: BaseMessage =
            MessageManager.getBaseMessage(
                message,
                0,
                iAdapter.getMsgHelper().messageMaps
            )
        baseMessage.bindView(holder, baseMessage, position)
        // Layouts without a content_area view skip listener setup through the null check.
        with(holder.itemView.findViewById<View>(R.id.content_area)) {
            this?.let {
                it.setOnTouchListener { v, event ->
                    iAdapter.doTouch(v, event)
                    touchEvent = event
                    Logger.d(TAG, "ontouch event=$event")
                    // Returning false leaves the touch unconsumed, so the long-click listener set
                    // next still runs after doTouch and the event is recorded.
                    false
                }
                it.setOnLongClickListener(this@AiEditChatbaseAdapter)
                // The tag lets listeners recover the bound message from the view; it is set on
                // every bind because holders are recycled.
                it.tag = message
            }
        }

    }

    override val msgHelper: CommonMsgHelper
        get() = iAdapter.getMsgHelper()

    open fun getRootLayout(isSend: Boolean): Int {
        return if (isSend) R.layout.ai_chatbot_container_send_story
        else R.layout.ai_chatbot_container_receive_story
    }

    /**
     * The container layout comes from the flag at bit 24 and the content from the low bits. The
     * handler's layout is set on contentViewStub before inflate, because a ViewStub takes its
     * layout at that moment and can be inflated only once. The handler then builds the holder from
     * both views.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseMessageViewHolder {
        val messageView: BaseMessage =
            MessageManager.getBaseMessage(
                null,
                viewType.and(0x7fffff),
                iAdapter.getMsgHelper().messageMaps
            )
        val layout = getRootLayout(viewType.shr(24) == 0)
        val containerView = inflater.inflate(layout, parent, false);

        val contentViewStub =
            containerView.findViewById<ViewStub>(R.id.contentViewStub)
        contentViewStub.layoutResource = messageView.getLayoutId()
        val inflateView: View = contentViewStub.inflate()
        return messageView.getHolder(
            parent.context,
            this,
            inflateView,
            containerView as ViewGroup,
            viewType
        )
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Compares by equality with the current tail; an empty list gives false.
     */
    override fun isLastMessage(message: UiMessage): Boolean {
        return message == messages.lastOrNull()
    }

    override fun isSending(): Boolean {
        return iAdapter.isSending()
    }

    override fun isCheckModel(): Boolean {
        return false
    }

    /**
     * Returns the message at pos itself, or null when pos is out of range.
     */
    override fun getPreMessage(pos: Int): UiMessage? {
        return messages.getOrNull(pos)
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Forwards with 0 and reset false, whereas onStream and refreshMsg pass 10 and reset true at
     * the end of a stream.
     */
    override fun streamScrollTail() {
        iAdapter.streamScrollTail(0, reset = false)
    }

    fun removeMsg(message: UiMessage) {
        val removeIndex = messages.indexOfFirst {
            it.digest == message.digest && it.isSender == message.isSender
        }
        Logger.d(TAG, "removeMsg,index=$removeIndex message=$message")
        if (removeIndex >= 0) {
            messages.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    /**
     * Removes only the last message whose status is not MSG_STATE_SUCCESS; earlier failed messages
     * stay.
     */
    fun removeErrorMsg() {
        val index = messages.indexOfLast {
            it.messageStatus != MessageConst.MSG_STATE_SUCCESS
        }
        Logger.d(TAG, "removeMsg,index=$index")

        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun onReWrite(param: AiRewiteParam) {
    }


    fun retryRemoveMsg(message: UiMessage): Boolean {
        val digest = message.digest
        // 删除所有相同digest的非发送消息
        for (i in messages.indices.reversed()) {
            // Reverse order keeps the indices still to visit valid as received messages with this
            // digest are removed.
            if (messages[i].digest == digest && !messages[i].isSender) {
                messages.removeAt(i)
                notifyItemRemoved(i)
            }
        }
        // 删除AI回复错误信息
        val receivePos = messages.indexOfFirst { it.digest == digest && !it.isSender }
        if (receivePos > -1) {
            messages.removeAt(receivePos)
            notifyItemRemoved(receivePos)
        }
        // 检查信息状态，排除用户发送信息打断了retry
        val sendPos = messages.indexOfFirst { it.digest == digest && it.isSender }
        // The sent message is dropped only when a message with another digest now sits at the
        // tail. Example: [S(a), R(a), S(b)] retried for a becomes [S(a), S(b)] after the loop; the
        // tail digest b differs, so S(a) is removed and false is returned. [S(a), R(a)] becomes
        // [S(a)] and returns true.
        if (sendPos > -1 && message.digest != messages.lastOrNull()?.digest) {
            messages.removeAt(sendPos)
            notifyItemRemoved(sendPos)
            return false
        }
        return true
    }

    fun refreshMsg(uiMessage: UiMessage?) {
        uiMessage ?: return
        val index = messages.indexOf(uiMessage)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun onMessageState(state: MessageState) {
        val message: UiMessage = state.message
        val baseMessage: BaseMessage =
            MessageManager.getBaseMessage(
                message,
                0,
                iAdapter.getMsgHelper().messageMaps
            )
        Logger.d(TAG, "doStreamMsgUpdate state=$state,baseMessage=$baseMessage,messages=$messages")
        if (state !is MessageState.MessageStreamUpdate) {
            clearStringBuilder()
        }
        if (state is MessageState.MessageError) {
            // 请求错误
            baseMessage.doMessageError(this, message)
        } else if (state is MessageState.MessageReceive) {
            // 首次接收数据，需要添加到列表上
            if (baseMessage.doMessageReceive(this, message)) {
                // Added to the list only when the handler's doMessageReceive returns true;
                // iAdapter is told after the insert notification.
                addMessagesAtTail(mutableListOf(message))
                iAdapter.onMessageAdded()
            }
        } else if (state is MessageState.MessageUpdate) {
            // serverMsguid更新
            baseMessage.doMessageUpdate(this, message, state.serverMsg)
            // With autoScroll false and isEnd left at false, this only clears isLoading and
            // rebinds the row.
            onStream(message, autoScroll = false)
        } else if (state is MessageState.MessageStreamUpdate) {
            // 流式拼接
            state.data?.let { baseMessage.doStreamMessageUpdate(this, message, it) }
        } else if (state is MessageState.MessageStreamUpdateNew) {

            // Status and streaming state are written to the message before the handler runs, so
            // doStreamMsgUpdate sees them; the following onStream rebinds but cannot scroll
            // because isEnd stays false.
            message.messageStatus = MessageConst.MSG_STATE_SUCCESS
            message.streamingStatus = state.streamState
            baseMessage.doStreamMsgUpdate(this, state)
            onStream(message)
        }

    }

    fun onMessageReplace(uiMessage: UiMessage?) {
        // Matches by id, copies messageOz and blocks into the list's own instance so it stays in
        // place, and clears isStreamMsg; a null argument or an unknown id changes nothing.
        uiMessage?.let { uiMessage ->
            val replacePos = messages.indexOfFirst {
                it.id == uiMessage.id
            }
            val receiveMessage = messages.getOrNull(replacePos)
            Logger.d(TAG, "onMessageReplace,receivePos=$replacePos,messages=${messages}")
            if (replacePos > -1 && receiveMessage != null) {
                receiveMessage.isStreamMsg = false
                receiveMessage.messageOz = uiMessage.messageOz
                receiveMessage.blocks = uiMessage.blocks
                notifyItemChanged(replacePos)
            }

        }
    }

    fun onMessageRefresh(uiMessage: UiMessage?) {
        uiMessage?.let { uiMessage ->
            val replacePos = messages.indexOfFirst {
                it.id == uiMessage.id
            }
            Logger.d(TAG, "onMessageReplace,receivePos=$replacePos,messages=${messages}")
            if (replacePos > -1) {
                notifyItemChanged(replacePos)
            }
        }
    }


    /**
     * With a message found at position 1 or later, returns the item before it. If the message is
     * found at 0 or is missing, the run block yields Unit, the elvis branch is skipped and null is
     * returned. With no argument, returns the last non-sender message.
     */
    fun getLastMsg(uiMessage: UiMessage? = null): UiMessage? {
        uiMessage?.run {
            val replacePos = messages.indexOfFirst {
                it.id == uiMessage.id
            }
            if (replacePos > 0) {
                return messages[replacePos - 1]
            }
        } ?: return messages.findLast { !it.isSender }
        return null
    }

    /**
     * Looks the message up by equality, sets isLoading (false unless asked) and rebinds; it
     * scrolls to the tail only when the row is last and both isEnd and autoScroll are true.
     */
    fun onStream(
        msg: UiMessage,
        isEnd: Boolean = false,
        isLoading: Boolean = false,
        autoScroll: Boolean = true
    ) {

        val pos = messages.indexOf(msg)
        if (pos < 0) {
            return
        }

        messages[pos].isLoading = isLoading;
        notifyItemChanged(pos)
        if (pos == itemCount - 1 && isEnd && autoScroll) {
            iAdapter.streamScrollTail(10, reset = true)
        }
    }


    /**
     * Returns the same builder for a key until clearStringBuilder, or a state other than
     * MessageStreamUpdate, empties the map.
     */
    fun getStringBuilder(key: String): StringBuilder {
        return this.builderMap.getOrPut(key) {
            StringBuilder()
        }
    }

    fun clearStringBuilder() {
        builderMap.clear()
    }

    /**
     * Works like onStream but leaves isLoading untouched.
     */
    fun refreshMsg(msg: UiMessage, isEnd: Boolean = false, autoScroll: Boolean = true) {
        val pos = messages.indexOf(msg)
        if (pos < 0) return
        notifyItemChanged(pos)
        if (pos == itemCount - 1 && isEnd && autoScroll) {
            iAdapter.streamScrollTail(10, reset = true)
        }
    }

}
