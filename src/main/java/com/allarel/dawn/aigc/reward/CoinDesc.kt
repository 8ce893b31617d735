/*
 * Pairs a title string with a list of Detail entries; neither is nullable.
 */
package com.allarel.dawn.aigc.reward

data class CoinDesc(
    val detail: List<Detail>,
    val title: String
)
