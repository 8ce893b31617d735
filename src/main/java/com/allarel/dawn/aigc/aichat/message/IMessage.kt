/*
 * Page-side contract that message holders call back into, providing the shared helper, host
 * fragment, previous-message lookup, sending state and stream tail scrolling.
 */
package com.allarel.dawn.aigc.aichat.message

import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.base.BaseFragment

/**
 * 消息列表页面，实现的页面接口
 */
interface IMessage {
    val msgHelper: CommonMsgHelper
    /**
     * 获取页面，用来给Toast使用，helper中，消息都不适合用toast
     */
    val attachFragment: BaseFragment
    //是否是最后一条消息
    fun isLastMessage(message: UiMessage): Boolean
    //是否在接收消息
    fun isSending(): Boolean
    //该方法主要用于减少刷新整个列表，避免没必要的刷新，减少卡顿行为。
    fun getPreMessage(pos: Int): UiMessage?
    fun isCheckModel():Boolean
    fun streamScrollTail()
}
