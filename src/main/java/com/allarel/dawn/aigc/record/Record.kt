/*
 * Holds one media item as an immutable value: its author UserInfo, counts, cover and play URIs,
 * nested PlayData and VideoFont, and several Int code fields. Being a data class, equality,
 * hashCode and copy cover every constructor field; publishTime is an Int while releaseTime is a
 * String.
 */
package com.allarel.dawn.aigc.record

import com.allarel.dawn.aigc.common.data.user.UserInfo

data class Record(
    val allowDownload: Int,
    val author: UserInfo,
    val commentCount: Int,
    val commentType: Int,
    val coverUrl: String,
    val description: String,
    val favorite: Boolean,
    val favoriteCount: Int,
    val id: String,
    val mediaSource: Int,
    val mediaStatus: Int,
    val mediaType: Int,
    val playBgUri: String,
    val playData: PlayData,
    val playUri: String,
    val publishTime: Int,
    val rejectMessage: String,
    val releaseTime: String,
    val shareCount: Int,
    val showType: Int,
    val statementType: Int,
    val title: String,
    val videoFont: VideoFont,
    val viewCount: Int,
)
