/*
 * Outcome of marking messages read: the server's Boolean, or the error.
 */
package com.allarel.dawn.aigc.message.state

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class ReadListState {
    data class RecordSuccess(val data: Boolean) : ReadListState()
    data class RecordFailed(val error: Resource.Error) : ReadListState()
}
