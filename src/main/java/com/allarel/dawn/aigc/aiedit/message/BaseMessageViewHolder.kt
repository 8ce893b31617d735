/*
 * Binds a BaseMessage to a RecyclerView row. bindView records the message and position, runs
 * doBind only for a non-null message, then compares the message version with the one bound before
 * and calls onVersionChange when it differs; doBind shows or hides the time label against the
 * previous message.
 */
package com.allarel.dawn.aigc.aiedit.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil

abstract class BaseMessageViewHolder(
    val iMessage: IMessage,
    itemView: ViewGroup,
) : RecyclerView.ViewHolder(itemView) {
    private var position = 0
    var baseMessage: BaseMessage? = null
    var message: UiMessage? = null
    /**
     * Null when the layout lacks this id; then setMessageTime returns at once.
     */
    private var timeTextView: TextView? = itemView.findViewById(R.id.timeTextView)
    private var containerVew: View? = itemView.findViewById(R.id.relContentView)


    /**
     * Version of the last bound message; 0 means none, so a first bind never reports a change.
     */
    private var curMsgVersion = 0;

    // Shows the time only when more than five minutes passed since the previous message
    private fun setMessageTime(msg: Message, position: Int) {
        var textView = timeTextView ?: return
        // Positions 0 and 1 never show a time.
        if (position <= 1) {
            textView.visibility = View.GONE
            return
        }
        var curMessageTime = msg.serverTime
        iMessage.getPreMessage(position - 1)?.message?.let {
            var preMessageTime = it.serverTime
            var timeSpace = curMessageTime - preMessageTime
            // The gap must exceed 300000; a gap of exactly 300000 hides the label.
            if (timeSpace > 60 * 5 * 1000) {
                textView.visibility = View.VISIBLE
                textView.text = TimeUtil.gaiTime(curMessageTime)
            } else {
                textView.visibility = View.GONE
            }
        }

    }

    fun showHideBg(showBg: Boolean, bgRes: Int = R.drawable.aiedit_chat_receive_bg) {
        if (showBg) {
            containerVew?.setBackgroundResource(bgRes)
        } else {
            containerVew?.background = null

        }
    }

    open fun bindView(baseMessage: BaseMessage, position: Int) {
        this.baseMessage = baseMessage;
        message = baseMessage.message
        this.position = position
        Logger.d("AAA","bindView,message=$message")
        message?.let {
            doBind(baseMessage, it)
        }
        // Example: a last bound version of 3 and a new message version of 4, or no message at all,
        // triggers onVersionChange; the stored version is then 4 or 0.
        if (curMsgVersion != 0 && (message == null || (message?.version != curMsgVersion))) {
            onVersionChange()
        }
        curMsgVersion = message?.version ?: 0
    }


    open fun doBind(baseMessage: BaseMessage, message: UiMessage) {
        if (baseMessage.supportTimeShow()) {
            setMessageTime(message.message, position)
        }
    }

    open fun onVersionChange() {
        Logger.d("AAA","onVersionChange,message=$message")
    }



}
