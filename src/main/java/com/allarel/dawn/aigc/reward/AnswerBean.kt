/*
 * Immutable holder of a DataX list and end flag; sort and total default to zero.
 */
package com.allarel.dawn.aigc.reward

data class AnswerBean(
    val data: List<DataX>,
    val end: Boolean,
    val sort: Long = 0L,
    val total: Int = 0
)
