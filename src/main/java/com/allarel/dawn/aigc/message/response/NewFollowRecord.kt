/*
 * One follow message with content, comment and media info, status, type and timestamp; fromUser
 * may be null.
 */
package com.allarel.dawn.aigc.message.response

import com.allarel.dawn.aigc.common.data.user.UserInfo

data class NewFollowRecord(
    val commentInfo: CommentInfo,
    val content: String,
    val fromUser: UserInfo?,
    val id: Int,
    val mediaInfo: MediaInfo,
    val msgStatus: String,
    val msgType: String,
    val timestamp: Long
)
