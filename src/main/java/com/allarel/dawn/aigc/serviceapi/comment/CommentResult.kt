/*
 * Data class carrying only a comment count, so equality compares that count.
 */
package com.allarel.dawn.aigc.serviceapi.comment

data class CommentResult(val count: Int)
