/*
 * Forwards every chat-open state from the flow to the fragment's onChatOpen without filtering, and
 * keeps a strong reference to that fragment for as long as collection runs.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.base.LiveState
import kotlinx.coroutines.flow.FlowCollector

/**
 * ChatOpen 请求结果收集
 */
class ChatOpenCollector(private val fragment: AiRoleCreateFragment) :
    FlowCollector<LiveState<Pair<String, ChatOpenResult>>> {
    override suspend fun emit(value: LiveState<Pair<String, ChatOpenResult>>) {
        onState(value)
    }

    private suspend fun onState(stat: LiveState<Pair<String, ChatOpenResult>>) {
        fragment.onChatOpen(stat)
    }
}
