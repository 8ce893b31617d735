/*
 * Lets the input panel pass on sends and cancels, and ask whether a send is still in progress.
 */
package com.allarel.dawn.aigc.aichat.input

import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam

interface InputCallback {
    /**
     * 当发送类型的消息时，消息内容不能为空。
     */
    fun onSend(param: MessageSendParam)

    fun onCancel()
    fun sending(): Boolean
}
