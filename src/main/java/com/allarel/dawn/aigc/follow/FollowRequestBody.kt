/*
 * Pairs a follow action type with the followed id, held as a Long.
 */
package com.allarel.dawn.aigc.follow

data class FollowRequestBody(val actionType: String, val followedId: Long) {
}
