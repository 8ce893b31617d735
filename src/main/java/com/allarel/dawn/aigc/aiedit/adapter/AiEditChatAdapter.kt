/*
 * Backs a RecyclerView chat list for an AI editing conversation, keeping its rows in one mutable
 * list of UiMessage. Each row's view type packs the message direction and UI type, and
 * MessageManager turns that back into a base message that inflates the layout and binds the
 * holder. A BaseEditHelper, chosen from the AiRoleId, handles edit, rewrite and send-failure logic
 * on the same list. Send, stream, edit and translate results find their row by digest and
 * direction, or by equality, and each list change is followed by the matching notify call. A check
 * mode lets the user select rows to export as DialogueInfo.
 */
package com.allarel.dawn.aigc.aiedit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.TranslateState
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.entity.getMsgStr
import com.allarel.dawn.aigc.aiedit.entity.isSend
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.message.BaseMessageViewHolder
import com.allarel.dawn.aigc.aiedit.message.IMessage
import com.allarel.dawn.aigc.aiedit.message.Message
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.message.MessageStatus
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.ui.MsgPop
import com.allarel.dawn.aigc.aiedit.util.AiInspireHelper
import com.allarel.dawn.aigc.aiedit.util.AiStoryCmdHelper
import com.allarel.dawn.aigc.aiedit.util.AiStoryHelper
import com.allarel.dawn.aigc.aiedit.util.BaseEditHelper
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo

class AiEditChatAdapter(
    override val fragment: ConversationFragment,
    private val storyMode: Boolean,
    private val aiRoleId: AiRoleId,
) : RecyclerView.Adapter<BaseMessageViewHolder>(), View.OnLongClickListener, IMessage {
    private val TAG = "AiEditChatAdapter"
    private val MODE_CHECKABLE = 1
    private val MODE_NORMAL = 0
    /**
     * Sole backing store: indices here are the adapter positions passed to every notify call, so
     * each mutation must be paired with a matching notify at the same index.
     */
    private val messages = mutableListOf<UiMessage>()
    private val inflater = LayoutInflater.from(AppUtil.context)
    /**
     * Non-story roles get AiInspireHelper; story roles get AiStoryCmdHelper when isStorySetModel,
     * otherwise AiStoryHelper. resetAiEditHelper repeats this choice, so both places must change
     * together.
     */
    private var editHelper: BaseEditHelper = if (!aiRoleId.isStoryModel) {
        AiInspireHelper(fragment, this, aiRoleId)
    } else if (aiRoleId.isStorySetModel) {
        AiStoryCmdHelper(fragment, this, aiRoleId)
    } else {
        AiStoryHelper(fragment, this, aiRoleId)
    }

    private val pop by lazy { MsgPop(fragment) }

    private var mode: Int = MODE_NORMAL
    /**
     * Holds the latest MotionEvent seen on any row's content area, written by the touch listener
     * set in onBindViewHolder.
     */
    var touchEvent: MotionEvent? = null

    /**
     * The view's tag is the UiMessage stored in onBindViewHolder. The limit applies only when
     * checking a row, never when unchecking: in story mode with 10 rows already checked, tapping
     * an unchecked 11th shows the toast and returns unchanged. Without story mode the cap is 40.
     */
    private fun onItemClick(view: View) {
        val msg = view.tag as? UiMessage ?: return
        val checkedCount = messages.count {
            it.isChecked
        }
        val checked = msg.isChecked
        if (!checked) {
            if (storyMode && checkedCount >= 10) {
                showToast(
                    AppUtil.context.getString(
                        com.allarel.dawn.aigc.base.R.string.Chat_History_Item_147,
                        "10"
                    )
                )
                return
            } else if (!storyMode && checkedCount >= 40) {
                showToast(
                    AppUtil.context.getString(
                        com.allarel.dawn.aigc.base.R.string.Chat_History_Item_147,
                        "40"
                    )
                )
                return
            }
        }

        msg.isChecked = !checked
        val pos =
            messages.indexOfFirst { it.message.messageId == msg.message.messageId }
        if (pos >= 0) {
            notifyItemChanged(pos)
        }
        // The fragment is told whether at least one row is still checked after the toggle.
        fragment.onCheckChange(messages.count {
            it.isChecked
        } > 0)
    }

    /**
     * Finds the row by equality. Auto-scroll needs all three: the row is last, isEnd is true and
     * autoScroll is true. The scroll is posted 10 ms later instead of run at once, so it runs
     * after this notifyItemChanged call has returned.
     */
    fun onStream(msg: UiMessage, isEnd: Boolean = false, isLoading: Boolean = false, autoScroll: Boolean = true) {
        val pos = messages.indexOf(msg)
        if (pos >= 0) {
            messages[pos].isLoading = isLoading
            notifyItemChanged(pos)
            if(pos == (itemCount - 1) && isEnd && autoScroll) {
                fragment.listView.postDelayed({ fragment.listView.scrollTail(true) }, 10)
            }
        }
    }

    fun addMessagesAtHead(newMessages: List<UiMessage>) {
        messages.addAll(0, newMessages)
        notifyItemRangeInserted(0, newMessages.size)
    }

    /**
     * If the incoming batch's final message is not flagged last, the newest Receive row still
     * flagged last loses the flag and is rebound. Example: list ends with reply R (last = true);
     * appending send S with last = false clears R.last. A batch ending in a last-flagged message
     * leaves existing flags alone.
     */
    fun addMessagesAtTail(newMessages: List<UiMessage>) {
        if (newMessages.isEmpty()) {
            return
        }
        val last = newMessages.last()
        if (!last.last) {
            val index =
                messages.indexOfLast { it.last && it.message.direction == MessageDirection.Receive }
            if (index > -1) {
                messages[index].last = false
                notifyItemChanged(index)
            }
        }
        val oldCount = messages.size
        messages.addAll(newMessages)
        Logger.d(TAG, "addMessagesAtTail,messages=$messages")
        notifyItemRangeInserted(oldCount, newMessages.size)
    }

    fun dismissPop() {
        pop.dismiss()
    }

    /**
     * Only the given row starts checked, matched by messageId; every row is rebound because rows
     * can read the mode through isCheckModel.
     */
    fun enterCheckMode(msg: UiMessage) {
        mode = MODE_CHECKABLE
        messages.forEach {
            it.isChecked = it.message.messageId == msg.message.messageId
        }
        notifyDataSetChanged()
        fragment.onCheckChange(messages.count {
            it.isChecked
        } > 0)
    }

    /**
     * Clears every check but, unlike enterCheckMode, does not call fragment.onCheckChange.
     */
    fun exitCheckMode() {
        mode = MODE_NORMAL
        messages.forEach {
            it.isChecked = false
        }
        notifyDataSetChanged()
    }

    fun findMessageByType(messageType: Int): UiMessage? {
        return messages.firstOrNull { it.message.messageType == messageType }
    }

    override val aiEditHelper: BaseEditHelper get() {
        return editHelper
    }

    override val aiEditInfo: AiRoleId get() {
        return aiRoleId
    }

    /**
     * Keeps list order; rows that isSend reports as sent get the role "ONESELF", all others
     * "SYSTEM".
     */
    fun getCheckedMsg(): List<DialogueInfo> {
        return messages.filter {
            it.isChecked
        }.map {
            DialogueInfo(
                if (it.isSend()) "ONESELF" else "SYSTEM",
                it.getMsgStr()
            )
        }
    }

    fun getItem(position: Int): UiMessage {
        return messages[position]
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Direction goes in bits 24 and up, uiMsgType in the low bits. Example: direction value 1 and
     * uiMsgType 5 give 0x01000005. onCreateViewHolder decodes with shr 24 and the mask 0x7FFFFF,
     * so uiMsgType must fit in 23 bits.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position).message
        return (message.direction.value() shl 24) or message.uiMsgType
    }

    fun getLastMsg(): UiMessage? {
        return messages.lastOrNull()
    }

    fun getMsgByUiType(type: Int): UiMessage? {
        return messages.firstOrNull {
            type == it.message.uiMsgType
        }
    }

    /**
     * Returns the row at pos itself, or null when pos is out of range.
     */
    override fun getPreMessage(pos: Int): UiMessage? {
        return messages.getOrNull(pos)
    }

    override val isCheckModel: Boolean get() {
        return mode == MODE_CHECKABLE
    }

    /**
     * True only when the first row's uiMsgType is 0; an empty list gives false.
     */
    fun isFirstStory(): Boolean {
        val first = messages.firstOrNull()
        if (first?.message?.uiMsgType == 0) {
            return true
        }
        return false
    }

    override fun isLastMessage(message: Message): Boolean {
        val last = messages.lastOrNull()
        return message == last?.message
    }

    override val isSending: Boolean get() {
        return fragment.sending()
    }

    /**
     * True if any row has isStreamimg set.
     */
    fun isStreaming(): Boolean {
        val isStreaming = messages.firstOrNull { it.isStreamimg }
        Logger.d(TAG, "isStreaming,isStreaming=$isStreaming")
        return isStreaming != null
    }

    /**
     * Merges the edit into the first Receive row with the same digest through the helper. A row
     * above the tail is scrolled into view; if it is the tail, the incoming msg (not the stored
     * row) is flagged last and the list scrolls to the end. Returns the row index, or -1 when
     * there is no match.
     */
    fun onEdit(msg: UiMessage): Int {
        val receivePos =
            messages.indexOfFirst {
                it.message.digest == msg.message.digest
                        && it.message.direction == MessageDirection.Receive
            }
        Logger.d(
            TAG,
            "onEdit,receivePos=$receivePos msg=$msg,messages=${messages}"
        )
        if (receivePos > -1) {
            val oldMsg = messages[receivePos]
            editHelper.combineEditMsg(oldMsg, msg)
            Logger.d(TAG, "onEdit,oldMsg=$oldMsg msg=$msg")
            notifyItemChanged(receivePos)
            if (receivePos < messages.size - 1) {
                fragment.listView.scrollToPosition(receivePos)
            } else {
                msg.last = true
                fragment.listView.scrollTail(true)
            }
        }
        return receivePos
    }

    /**
     * Returning false leaves long clicks on content areas unconsumed.
     */
    override fun onLongClick(v: View): Boolean {
        return false
    }

    /**
     * Passes the adapter's own list to the helper, not a copy.
     */
    fun onReWrite(param: AiRewiteParam) {
        editHelper.onReWrite(messages, param)
    }

    fun onSendFail(digest: String, isContinue: Boolean) {
        editHelper.onSendFail(messages, digest)
        Logger.d(TAG, "onSendFail digest=$digest,isContinue=$isContinue,messages=$messages")
    }

    /**
     * The digest comes from the batch's first message. For any msgType other than 18 (null
     * included), the Send row with that digest is marked Sent and given the messageId of the
     * batch's first Send message, which is null if the batch has none. Type 18 skips the Send row.
     */
    fun onSendSucceed(msg: List<UiMessage>, msgType: Int?) {
        if (msg.isEmpty()) {
            return
        }
        val digest = msg.first().message.digest

        if (msgType == null || msgType != 18) {
            val firstSend = msg.firstOrNull {
                it.message.direction == MessageDirection.Send
            }
            val pos = messages.indexOfFirst {
                it.message.digest == digest && it.message.direction == MessageDirection.Send
            }
            if (pos > -1) {
                messages[pos].message.status = MessageStatus.Sent
                messages[pos].message.messageId = firstSend?.message?.messageId
                notifyItemChanged(pos)
            }
        }

        // Unlike the Send lookup, this takes the last Receive row for the digest. Its inner
        // message is replaced only when the batch has a Receive message, but it is always flagged
        // last and not loading.
        val firstReceive =
            msg.firstOrNull { it.message.direction == MessageDirection.Receive }
        val receivePos = messages.indexOfLast {
            it.message.digest == digest && it.message.direction == MessageDirection.Receive
        }
        if (receivePos > -1) {
            val oldMsg = messages[receivePos]
            firstReceive?.apply {
                oldMsg.message = message
            }
            oldMsg.last = true
            oldMsg.isLoading = false
            notifyItemChanged(receivePos)
        }
    }

    /**
     * translating is cleared for every state. Only a Succeed state writes the translated text,
     * into thinkContent.
     */
    fun onTranslate(state: TranslateState) {
        // Lookup is by equality; an absent message gives -1, getOrNull returns null and nothing
        // changes.
        val index = messages.indexOf(state.message)
        val message = messages.getOrNull(index)
        Logger.d("AAA", "onTranslate,index=$index,message=$message")
        if (index >= 0 && message != null) {
            message.translating = false
            when (state) {
                is TranslateState.Succeed -> {
                    message.message.thinkContent = state.translateStr
                }
                else -> {

                }
            }
            notifyItemChanged(index)
        }
    }

    /**
     * A null or absent message is ignored.
     */
    fun refreshMsg(uiMessage: UiMessage?) {
        uiMessage?.let { msg ->
            val index = messages.indexOf(msg)
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Matches on digest and direction and removes only the first match.
     */
    fun removeMsg(message: UiMessage) {
        val index = messages.indexOfFirst {
            it.message.digest == message.message.digest
                    && it.message.direction == message.message.direction
        }
        Logger.d(TAG, "removeMsg,index=$index message=$message")
        if (index >= 0) {
            messages.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun reset(newMessages: List<UiMessage>) {
        messages.clear()
        messages.addAll(newMessages)
        notifyDataSetChanged()
    }

    /**
     * The old helper is released before its replacement is built.
     */
    fun resetAiEditHelper() {
        editHelper.release()
        editHelper = if (!aiRoleId.isStoryModel) {
            AiInspireHelper(fragment, this, aiRoleId)
        } else if (aiRoleId.isStorySetModel) {
            AiStoryCmdHelper(fragment, this, aiRoleId)
        } else {
            AiStoryHelper(fragment, this, aiRoleId)
        }
    }

    /**
     * Removes the Receive row for the digest. The Send row is then removed only if its digest
     * differs from the digest of the row now at the tail, and only that case returns false.
     * Example: [S1,R1,S2,R2] retrying 2 removes R2, keeps S2 (now last) and returns true. Retrying
     * 1 removes R1, then S1 because the tail is R2, and returns false.
     */
    fun retryRemoveMsg(message: UiMessage): Boolean {
        val digest = message.message.digest
        val receivePos = messages.indexOfFirst {
            it.message.digest == digest
                    && it.message.direction == MessageDirection.Receive
        }
        if (receivePos > -1) {
            messages.removeAt(receivePos)
            notifyItemRemoved(receivePos)
        }
        val sendPos = messages.indexOfFirst {
            it.message.digest == digest
                    && it.message.direction == MessageDirection.Send
        }
        if (sendPos > -1) {
            if (message.message.digest != messages.lastOrNull()?.message?.digest) {
                messages.removeAt(sendPos)
                notifyItemRemoved(sendPos)
                return false
            }
        }
        return true
    }

    override fun sendMsg(
        txt: String?,
        msg: UiMessage?,
        reqType: Int?,
        digest: String?,
        cmd: String?
    ) {
        fragment.sendMsg(txt, msg, reqType, digest, cmd)
    }

    /**
     * Locates the row by equality and compares that index with the last position.
     */
    private fun isLastMessage(msg: UiMessage): Boolean {
        val index = messages.indexOfFirst {
            it == msg
        }
        return index == itemCount - 1
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: BaseMessageViewHolder, position: Int) {
        // getOrNull means a null UiMessage can reach MessageManager here.
        val uiMessage = messages.getOrNull(position)
        val msg = MessageManager.getBaseMessage(uiMessage)
        msg.bindView(holder, msg, position)
        val contentView = holder.itemView
        val areaView = contentView.findViewById<View>(R.id.content_area)
        if (areaView != null) {
            // Returning false records the event without consuming it, so click and long click
            // handling still run.
            areaView.setOnTouchListener { v, event ->
                touchEvent = event
                false
            }
            areaView.setOnLongClickListener(this)
            // The tag links the recycled view to its current message for onItemClick, since the
            // click listener is set once in onCreateViewHolder.
            areaView.tag = uiMessage
        }
        // For the row flagged last, messageType is copied from the Send row with the same digest.
        // This runs after bindView, so it affects later binds and findMessageByType lookups, not
        // the current bind.
        if (uiMessage?.last == true) {
            val sendMessage = messages.firstOrNull {
                it.message.digest == uiMessage.message.digest
                        && it.message.direction == MessageDirection.Send
            }
            if (sendMessage != null) {
                uiMessage.message.messageType = sendMessage.message.messageType
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder {
        // Reverses getItemViewType; direction == 0 is passed as a flag to choose both the base
        // message and its root layout.
        val direction = viewType shr 24
        val msgType = viewType and 0x7FFFFF
        val baseMessage = MessageManager.getBaseMessage(null, msgType, direction == 0)
        val layoutId = baseMessage.getRootLayout(storyMode, direction == 0)
        val rootView = inflater.inflate(layoutId, parent, false)
        // The root layout must contain contentViewStub; the message's own layout is inflated into
        // it and passed to the holder.
        val viewStub = rootView.findViewById<ViewStub>(R.id.contentViewStub)
        viewStub.layoutResource = baseMessage.getLayoutId()
        val blankView = viewStub.inflate()
        // A row click toggles its check only while that row's checkbox is visible.
        rootView.findViewById<View>(R.id.content_area)?.debounceClick {
            val checkBox = rootView.findViewById<CheckBox>(R.id.checkbox)
            if (checkBox?.visibility == View.VISIBLE) {
                onItemClick(it)
            }
        }
        return baseMessage.getHolder(parent.context, this, blankView, rootView as ViewGroup, viewType)
    }
}
