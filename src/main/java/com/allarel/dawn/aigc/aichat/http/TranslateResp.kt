/*
 * Code, message and result are all nullable, so callers check each before use.
 */
package com.allarel.dawn.aigc.aichat.http

data class TranslateResp(
    val code: Int?,
    val message: String?,
    val result: String?
)
