/*
 * Pairs a type with a value; both are nullable yet must be passed explicitly.
 */
package com.allarel.dawn.aigc.reward

data class TextList(
    val type: String?,
    val value: String?
)
