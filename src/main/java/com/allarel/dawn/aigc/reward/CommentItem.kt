/*
 * Holds one comment's data; only likeCount and isFavorite are var, so they can change after
 * construction.
 */
package com.allarel.dawn.aigc.reward

data class CommentItem(
    val userId: String?,
    val id: String?,
    val imgUrl: String?,
    val nickname: String?,
    var likeCount: String?,
    var isFavorite: Boolean?,
    val textList: List<TextList>?,
    val createTime: Long?,
)
