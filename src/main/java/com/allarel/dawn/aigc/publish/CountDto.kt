/*
 * Immutable per-id totals of comments, likes, shares and views.
 */
package com.allarel.dawn.aigc.publish

data class CountDto(val id: Long, val commentCount: Long, val likeCount: Long, val shareCount: Long, val viewCount: Long)
