package com.allarel.dawn.aigc.share.spi.bean

/**
 * A reward question or one of its answers in a share link. type is "1" for the question itself
 * and "2" for an answer, which then carries answerId.
 */
data class QuestionShareDto(
    val answerId: String? = null,
    val questionId: String? = null,
    val type: String? = null,
    val source: Int? = null,
    val remark: String? = null,
)
