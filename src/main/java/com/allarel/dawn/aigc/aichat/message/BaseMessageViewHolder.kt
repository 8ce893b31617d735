/*
 * Binds a BaseMessage and its UiMessage to a list row. bindView stores the model and position,
 * runs the subclass's doBind, then compares the message version against the last bind to decide on
 * onVersionChange. The time label appears only after a gap of more than five minutes.
 */
package com.allarel.dawn.aigc.aichat.message

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil

/**
 * 父viewHolder
 */
abstract class BaseMessageViewHolder(val iMessage: IMessage, itemView: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {

    private var timeTextView: TextView? = null
    var baseMessage: BaseMessage? = null
    val TAG = "BaseMessage"
    var message: UiMessage? = null
    private var containerVew: View? = itemView.findViewById(R.id.relContentView)

    open fun onVersionChange(){
        Logger.d("AAA","onVersionChange,message=$message")
    }

    private var curMsgVersion = 0
    private fun setMessageTime(item: UiMessage, position: Int) {
        timeTextView?.let {
            // Positions 0 and 1 never show a time; later rows compare with iMessage's message at
            // position - 1, and a null result leaves visibility as it was.
            if (position <= 1) {
                it.visibility = View.GONE
                return
            }
            val currTime = item.serverTime
            val preMsg = iMessage.getPreMessage(position - 1)
            preMsg?.let {
                // 300000 ms is five minutes: a gap of 300001 ms shows the label, while exactly
                // 300000 ms hides it.
                if (currTime - preMsg.serverTime > 300000L) {//时间间隔大于5分钟显示
                    timeTextView?.apply {
                        visibility = View.VISIBLE
                        setText(TimeUtil.gaiTime(currTime))
                    }
                } else {
                    timeTextView?.visibility = View.GONE
                }
            }
        }
    }

    private var position = 0
    /**
     * 子类创建viewHolder，绑定holder数据
     */
    open fun doBind(baseMessage: BaseMessage, message: UiMessage) {
        if(baseMessage.supportTimeShow()){
            setMessageTime(message, position) //设置消息发送时间
        }
    }

    open fun bindView(baseMessage: BaseMessage, position: Int) {
        this.baseMessage = baseMessage
        this.message = baseMessage.message
        this.position = position
        Logger.d("AAA","bindView,message=$message")
        message?.let {
            doBind(baseMessage, it)
        }
        // A stored version of 0 means no earlier bind, so the first bind never fires; later binds
        // fire when the message is null or its version changed, e.g. from 3 to 4.
        if(curMsgVersion != 0){
            if(message==null || message!!.version!=curMsgVersion){
                onVersionChange()
            }
        }
        curMsgVersion = message?.version ?: 0
    }


    fun showHideBg(show:Boolean,background: Int = R.drawable.ai_chatbot_receive_bg){
    }


}
