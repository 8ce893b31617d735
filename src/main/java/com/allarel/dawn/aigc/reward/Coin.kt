/*
 * Pairs detail text and an integer title with mutable flags that default to false.
 */
package com.allarel.dawn.aigc.reward

data class Coin(
    val detail: String,
    var title: Int,
    var isSelected: Boolean = false,
    var isEdit: Boolean = false,
    var isCustomSet: Boolean = false,
)
