/*
 * Result of a role follow action keyed by npcId, with an Int action code; only success carries the
 * follower count.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

sealed class RoleFollowState(val npcId: String, val actionType: Int){
    class Succeed(npcId: String, actionType: Int,val followCount: Int): RoleFollowState(npcId,actionType)
    class Error(npcId:String, actionType: Int): RoleFollowState(npcId,actionType)
}
