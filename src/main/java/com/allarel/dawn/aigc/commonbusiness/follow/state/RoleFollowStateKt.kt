/*
 * Int codes for role follow actions: 1 means follow and 2 means unfollow.
 */
package com.allarel.dawn.aigc.commonbusiness.follow.state

const val ROLE_ACTION_UNFOLLOW = 2

const val ROLE_ACTION_FOLLOW = 1
