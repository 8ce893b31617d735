/*
 * Forwards every chat-open state emitted by the flow straight to the activity's onChatOpen, on the
 * collecting coroutine, with no filtering.
 */
package com.allarel.dawn.aigc.aichat

import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.base.LiveState

import kotlinx.coroutines.flow.FlowCollector

class ChatOpenFlowCollector(val activity: AiEditActivity) :
    FlowCollector<LiveState<ChatOpenResult>> {

    override suspend fun emit(value: LiveState<ChatOpenResult>) {
        activity.onChatOpen(value)
    }
}
