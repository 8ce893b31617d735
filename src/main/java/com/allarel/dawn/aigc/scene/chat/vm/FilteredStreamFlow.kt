/*
 * Wraps a flow so that every collection routes the source's values through
 * FilteredStreamCollector, and collectors never see begin or end events. The overridden collect
 * replaces the delegated one.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.chat.http.SendMsgResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStreamFlow(
    private val delegate: Flow<Resource<SendMsgResp>>
) : Flow<Resource<SendMsgResp>> by delegate {
    override suspend fun collect(collector: FlowCollector<Resource<SendMsgResp>>) {
        delegate.collect(FilteredStreamCollector(collector))
    }
}
