/*
 * Holds a translation response: an optional numeric code, message and result text.
 */
package com.allarel.dawn.aigc.role

data class TranslateResp(
    val code: Int ?,
    val message: String ?,
    val result: String ?,
)
