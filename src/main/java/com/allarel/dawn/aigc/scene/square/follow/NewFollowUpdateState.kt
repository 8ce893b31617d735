/*
 * Models the result of an unread-count update as either a success carrying UnReadCountData or a
 * failure carrying a Resource.Error.
 */
package com.allarel.dawn.aigc.scene.square.follow

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.message.response.UnReadCountData

sealed class NewFollowUpdateState {
    data class NewFollowUpdateStateSuccess(val data: UnReadCountData) : NewFollowUpdateState()

    data class NewFollowUpdateStateFailed(val error: Resource.Error) : NewFollowUpdateState()
}
