/*
 * Describes one kind of chat item around an optional UiMessage: subclasses create its view holder
 * and name its content layout, while getRootLayout picks the container layout that wraps it from
 * the send and story flags.
 */
package com.allarel.dawn.aigc.aiedit.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.aiedit.R
import com.allarel.dawn.aigc.aiedit.entity.UiMessage

abstract class BaseMessage(val message: UiMessage? = null) {
    abstract fun getHolder(
        context: Context,
        iMessage: IMessage,
        itemView: View,
        parent: ViewGroup,
        type: Int
    ): BaseMessageViewHolder


    /**
     * Passes the given baseMessage, not this instance, on to the holder.
     */
    fun bindView(baseMessageViewHolder: BaseMessageViewHolder, baseMessage: BaseMessage, position: Int) {
        baseMessageViewHolder.bindView(baseMessage, position)
    }

    abstract fun getLayoutId(): Int

    fun supportTimeShow() = true

    open fun checkAble() = true


    /**
     * Example: isSend true, isStory false gives aiedit_chat_container_send_free.
     */
    open fun getRootLayout(isStory: Boolean, isSend: Boolean): Int {
        return if (isSend) {
            if (isStory) {
                R.layout.aiedit_chat_container_send_story
            } else {
                R.layout.aiedit_chat_container_send_free
            }
        } else {
            if (isStory) {
                R.layout.aiedit_chat_container_receive_story
            } else {
                R.layout.aiedit_chat_container_receive_free
            }
        }
    }
}
