package com.allarel.dawn.aigc.share.spi.bean

/**
 * An invitation activity in a share link: the inviter's code and user id.
 */
data class ShareActivity(val activityCode: String? = null, val userId: String? = null)
