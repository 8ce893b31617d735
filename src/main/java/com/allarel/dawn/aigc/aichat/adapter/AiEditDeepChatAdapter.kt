/*
 * Variant of AiEditChatbaseAdapter that wraps every message, sent or received, in the receive
 * container layout, while content layouts still follow the view type.
 */
package com.allarel.dawn.aigc.aichat.adapter

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.i.IAdapter
import com.allarel.dawn.aigc.base.BaseFragment

class AiEditDeepChatAdapter(
    fragment: BaseFragment,
    iAdapter: IAdapter
) : AiEditChatbaseAdapter(fragment, iAdapter) {

    override fun getRootLayout(isSend: Boolean): Int {
        return R.layout.ai_chatbot_container_receive_story
    }
}
