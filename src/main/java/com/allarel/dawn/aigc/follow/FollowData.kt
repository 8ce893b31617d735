/*
 * Holds a follow action type together with the target's Id string.
 */
package com.allarel.dawn.aigc.follow

data class FollowData(val actionType: String, val Id: String) {

}
