/*
 * Pairs a log text with its time value as an immutable record.
 */
package com.allarel.dawn.aigc.base.statistics

data class LogBean(
    val time: Long,
    val content: String
)
