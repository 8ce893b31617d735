package com.allarel.dawn.aigc.base.http.interceptor

/**
 * Timing of one call: startTime is the uptime at callStart, and each requestInfo line is an
 * event with its offset from it.
 */
data class NetRequestInfo(
    val startTime: Long,
    val requestInfo: MutableList<String>
)
