/*
 * Outcome of a system message request: the list of messages, or the error whose text
 * SystemMessageActivity shows as the empty view.
 */
package com.allarel.dawn.aigc.message.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.message.response.SystemMessageListBean

sealed class SystemMsgListState {
    data class getSystemMsgListSuccess(val data: List<SystemMessageListBean>) : SystemMsgListState()
    data class getSystemMsgListFailed(val error: Resource.Error) : SystemMsgListState()
}
