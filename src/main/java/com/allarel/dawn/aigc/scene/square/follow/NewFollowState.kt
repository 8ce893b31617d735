package com.allarel.dawn.aigc.scene.square.follow

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData

/** A page of the follow feed (never empty; ends with a footer item when it is the last), or the error. */
sealed class NewFollowState {
    data class NewFollowStateSuccess(val data: List<RoleFollowData>, val isMore: Boolean) : NewFollowState()

    data class NewFollowStateFailed(val error: Resource.Error, val isLoadMore: Boolean) : NewFollowState()
}
