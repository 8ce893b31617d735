/*
 * Defines the per-type message model that the chat adapter drives: each subclass supplies a layout
 * id and a view holder, and bindView passes itself to that holder. The adapter then calls the
 * receive, update, error and stream hooks. Their defaults do nothing, accept the message, or
 * forward to the adapter's failure and stream callbacks.
 */
package com.allarel.dawn.aigc.aichat.message

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.aichat.adapter.AiEditChatbaseAdapter
import com.allarel.dawn.aigc.aichat.entity.ChatServerMsg
import com.allarel.dawn.aigc.aichat.entity.MessageState
import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.aichat.util.StreamUtils

/**
 * 消息父类
 */
abstract class BaseMessage(var message: UiMessage? = null) {

    open fun doSendMsgPre(sendParam: MsgSendParam,lastMsg: UiMessage?){
        //设置发送参数
    }

    open fun getCopyContent():String?{
        return ""
    }

    /**
     * 事件类消息状态更新，包含消息的阶段更新和事件带来的更新。
     * 1.消息更新属于消息创建之后，可以根据updateMessage时机，去更新局部ui，不需要刷新整个消息列表。
     * 2.updateMessage 可以之间通过updateMessage去更新对应msg，
     * 比如 生成中，生成完成，生成完成后追加了数据更新 均可以通过doMessageUpdate 去更新对应消息。
     */
    open fun doMessageUpdate(adapter: AiEditChatbaseAdapter,message: UiMessage,msg: ChatServerMsg?){
        //处理完数据后，怎么处理消息体
    }


    /**
     * 检测对应的message是否可用
     */
    open fun checkAble() : Boolean{
        return true;
    }

    open fun doMessageReceive(adapter: AiEditChatbaseAdapter, message: UiMessage):Boolean{
        //处理消息，返回消息是否拦截:true不拦截
        return true
    }

    /**
     * 创建消息对应的viewHolder
     */
    abstract fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder
    abstract fun getLayoutId(): Int
    fun bindView(baseMessageViewHolder: BaseMessageViewHolder, baseMessage: BaseMessage,position:Int) {
        baseMessageViewHolder.bindView(baseMessage,position)
    }

    /**
     * 错误消息处理
     */
    open fun doMessageError(adapter: AiEditChatbaseAdapter, message: UiMessage){
        // An override that skips super also skips the adapter's send-failure callback.
        adapter.onMessageSendFail(message)
    }

    /**
     * 流式消息更新
     */
    open fun doStreamMessageUpdate(adapter: AiEditChatbaseAdapter, message: UiMessage,data: StreamResultData){
        data.messageContent?.let {
            // End markers are checked first and finish the stream, calling the adapter with the
            // finishing flag; begin and partial-end chunks are dropped, and a null chunk is
            // ignored.
            if(StreamUtils.isAllStreamEnd(it,data.bussType,data.result)){
                //消息流结束
                message.streamingStatus = MessageConst.MSG_STREAMING_STATE_END
                adapter.onStream(message,true)
            }else if(!StreamUtils.isStreamBegin(it) && !StreamUtils.isStreamEnd(it)){
                //纯内容
                try{
                    message.messageStatus = MessageConst.MSG_STATE_SUCCESS
                    // The chunk is appended to the adapter's builder for "streamContent", and
                    // txtContent takes that builder's full text, not just the chunk; any exception
                    // here silently skips the chunk.
                    message.txtContent = adapter.getStringBuilder("streamContent").append(it).toString()
                    adapter.onStream(message)
                }catch (e:Exception){
                }
            }
        }
    }

    open fun doStreamMsgUpdate(adapter: AiEditChatbaseAdapter,state: MessageState.MessageStreamUpdateNew){

    }

    /**
     * 是为了支持时间的展示，有些消息头像方式的，不需要展示时间
     */
    fun supportTimeShow():Boolean{
        // Not open, so it returns true for every subclass.
        return true
    }

}
