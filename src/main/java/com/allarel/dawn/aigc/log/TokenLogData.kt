/*
 * Wraps a TokenLog payload with status code, error code, message and date.
 */
package com.allarel.dawn.aigc.log

data class TokenLogData(
    val code: Int,
    val `data`: TokenLog,
    val date: String,
    val errorCode: Int,
    val msg: String
)
