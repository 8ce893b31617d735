/*
 * Holds a stream reply's code, message and result; only code 200 counts as success.
 */
package com.allarel.dawn.aigc.aiedit.entity

/**
 * 流结果
 */
data class StreamResult(
    val code: Int,
    val message: String,
    val result: String?
) {
    fun succeed(): Boolean {
        return code == 200
    }
}
