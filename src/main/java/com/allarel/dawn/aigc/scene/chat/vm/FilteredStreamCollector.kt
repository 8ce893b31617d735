/*
 * Forwards only mid-stream chunks to the wrapped collector. Any value for which isEnd() or
 * isBegin() is true is dropped, and all other values pass through unchanged and in order.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp
import com.allarel.dawn.aigc.scene.chat.http.isBegin
import com.allarel.dawn.aigc.scene.chat.http.isEnd

import kotlinx.coroutines.flow.FlowCollector

class FilteredStreamCollector(
    private val delegate: FlowCollector<Resource<SendMsgResp>>
) : FlowCollector<Resource<SendMsgResp>> {
    override suspend fun emit(value: Resource<SendMsgResp>) {
        if (!value.isEnd() && !value.isBegin()) {
            delegate.emit(value)
        }
    }
}
