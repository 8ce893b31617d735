/*
 * Pushes the model message from each successful send response into the chat adapter's stream;
 * other Resource states change nothing.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import kotlinx.coroutines.flow.FlowCollector

class StreamResourceCollector(private val fragment: ConversationFragment) : FlowCollector<Resource<SendMsgResp>> {
    override suspend fun emit(value: Resource<SendMsgResp>) = fragment.run {
        if (value is Resource.Success) {
            // When data is null, null is passed to onStream.
            adapter.onStream(value.data?.modelMessage)
        }
    }
}
