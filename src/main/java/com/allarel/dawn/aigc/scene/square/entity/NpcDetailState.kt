/*
 * Models an NPC detail result as either Failed, carrying a Resource.Error, or Succeed, whose data
 * may be null.
 */
package com.allarel.dawn.aigc.scene.square.entity

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.QueryNpcDetailBean

/**
 * Being sealed, an exhaustive when over it needs only the Failed and Succeed branches.
 */
sealed class NpcDetailState {
    data class Failed(val error: Resource.Error) : NpcDetailState()
    data class Succeed(val data: QueryNpcDetailBean?) : NpcDetailState()
}
