/*
 * Gives message view holders access to their conversation host: the fragment, role, edit helper
 * and state flags, lookup of an earlier message by position, and sending, where every argument but
 * reqType may be omitted.
 */
package com.allarel.dawn.aigc.aiedit.message

import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.util.BaseEditHelper

interface IMessage {
    val fragment: ConversationFragment
    val aiEditInfo: AiRoleId
    val isCheckModel: Boolean
    val isSending : Boolean
    val aiEditHelper: BaseEditHelper
    fun getPreMessage(pos: Int): UiMessage?
    fun isLastMessage(message: Message): Boolean

    /**
     * 发送消息
     */
    fun sendMsg(
        txt: String? = null, msg: UiMessage? = null, reqType: Int?, digest: String? = null,
        cmd: String? = null
    )
}
