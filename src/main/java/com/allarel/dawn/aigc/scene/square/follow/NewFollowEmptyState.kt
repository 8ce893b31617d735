package com.allarel.dawn.aigc.scene.square.follow

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

/** The hot roles shown when the follow feed is empty (a head item first, a footer item last), or the error. */
sealed class NewFollowEmptyState {
    data class NewFollowStateEmptySuccess(val data: List<QueryHomePageNpsBean>) : NewFollowEmptyState()

    data class NewFollowEmptyStateFailed(val error: Resource.Error) : NewFollowEmptyState()
}
