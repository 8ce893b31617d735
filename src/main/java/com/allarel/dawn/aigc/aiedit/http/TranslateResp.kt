/*
 * Holds a translation reply's code, message and result text, each possibly null.
 */
package com.allarel.dawn.aigc.aiedit.http

data class TranslateResp(
    val code: Int?,
    val message: String?,
    val result: String?,
)
