/*
 * Declares the chat list operations that callers use: the message helper, the sending state,
 * delayed scrolling, notice of new messages and touch handling.
 */
package com.allarel.dawn.aigc.aichat.i

import android.view.MotionEvent
import android.view.View
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper

interface IAdapter {
    fun getMsgHelper(): CommonMsgHelper
    fun isSending(): Boolean
    fun scrollToPosition(delay: Int = 0, position: Int)
    fun streamScrollTail(delay: Int = 0, reset: Boolean = true)
    fun onMessageAdded()
    fun doTouch(v: View, event: MotionEvent?): Boolean
}
