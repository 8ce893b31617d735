package com.allarel.dawn.aigc.message.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.message.response.UnReadCountData

/** The unread counts of each message type (ReadCountResponse's data), or the error. */
sealed class UnReadCountState {
    data class RecordSuccess(val data: List<UnReadCountData?>?) : UnReadCountState()
    data class RecordFailed(val error: Resource.Error) : UnReadCountState()
}
