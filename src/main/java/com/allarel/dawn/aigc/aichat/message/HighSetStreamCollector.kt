/*
 * Forwards each streamed emission to a StreamHighSetHelper. An error calls the helper's error
 * callback. A success that has data goes to doStreamMessageUpdate, with the send parameters and
 * their receiveMsg as the message to update.
 */
package com.allarel.dawn.aigc.aichat.message

import com.allarel.dawn.aigc.aichat.entity.StreamResultData
import com.allarel.dawn.aigc.aichat.message.bean.MsgSendParam
import com.allarel.dawn.aigc.base.http.bean.Resource
import kotlinx.coroutines.flow.FlowCollector

class HighSetStreamCollector(
    private val helper: StreamHighSetHelper,
    private val param:MsgSendParam
) :
    FlowCollector<Resource<StreamResultData>> {
    override suspend fun emit(value: Resource<StreamResultData>) {
        when (value) {
            is Resource.Error -> {
                helper.error.invoke()
            }

            is Resource.Success -> {
                // A success with null data is dropped without any callback.
                value.data?.let {
                    helper.doStreamMessageUpdate(param, param.receiveMsg, it)
                }
            }
        }
    }
}
