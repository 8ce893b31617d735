/*
 * Models an NPC detail load result: success carrying nullable detail data, or failure holding the
 * error.
 */
package com.allarel.dawn.aigc.personal.fragment

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.QueryNpcDetailBean

sealed class NpcDetailState {
    data class Succeed(val data: QueryNpcDetailBean?) : NpcDetailState()

    data class Failed(val error: Resource.Error) : NpcDetailState()
}
