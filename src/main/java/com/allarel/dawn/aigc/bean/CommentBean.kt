/*
 * Pairs a comment id with an integer count; both are required and mutable.
 */
package com.allarel.dawn.aigc.bean

data class CommentBean(
    var commentID: String,
    var commentCount: Int
)
