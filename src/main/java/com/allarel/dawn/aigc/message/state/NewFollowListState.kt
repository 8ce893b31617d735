/*
 * Outcome of a message list request: the page data, or the Resource.Error whose text the list
 * activity shows.
 */
package com.allarel.dawn.aigc.message.state

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.message.response.NewFollowData

sealed class NewFollowListState {
    data class RecordSuccess(val data: NewFollowData) : NewFollowListState()
    data class RecordFailed(val error: Resource.Error) : NewFollowListState()
}
