/*
 * Groups string constants for follow updates, comment size and successful role creation.
 */
package com.allarel.dawn.aigc.bus

object BusConst {
    const val UPDATE_FOLLOW = "updateFollow"
    const val COMMENT_SIZE = "comment_size"
    const val CREATE_ROLE_SUCCESS = "create_role_success"
}
