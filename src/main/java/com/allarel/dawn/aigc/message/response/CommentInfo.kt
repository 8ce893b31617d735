/*
 * Holds one comment record; isFavorite is its only mutable field, so a favorite toggle can update
 * an instance in place.
 */
package com.allarel.dawn.aigc.message.response

data class CommentInfo(
    val commentId: Any,
    val createTime: Any,
    val id: String,
    val imgUrl: String,
    var isFavorite: Boolean,
    val languagesType: Any,
    val likeCount: Int,
    val mediaId: String,
    val nickname: String,
    val parentId: Any,
    val parentNickname: Any,
    val sonCount: Any,
    val textList: Any,
    val userId: String
)
