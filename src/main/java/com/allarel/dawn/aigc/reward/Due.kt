/*
 * Holds detail text and an Int title; isSelected is mutable and starts false.
 */
package com.allarel.dawn.aigc.reward

data class Due(val detail: String, val title: Int, var isSelected: Boolean = false) {
}
