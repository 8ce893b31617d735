/*
 * Immutable title and detail text pair, both required and non-null.
 */
package com.allarel.dawn.aigc.reward

data class NewCoinDesc(
    val detail: String,
    val title: String
)
