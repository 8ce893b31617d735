/*
 * Forwards every start-tip state from the flow to the activity's onTipResp, unchanged and on the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.aichat

import com.allarel.dawn.aigc.base.LiveState

import kotlinx.coroutines.flow.FlowCollector

class TipFlowCollector(val activity: AiEditActivity) :
    FlowCollector<LiveState<String>> {

    override suspend fun emit(value: LiveState<String>) {
        activity.onTipResp(value)
    }
}
