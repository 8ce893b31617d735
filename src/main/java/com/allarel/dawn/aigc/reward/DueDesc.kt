/*
 * Like Due but with a String title and no selection flag.
 */
package com.allarel.dawn.aigc.reward

data class DueDesc(val detail: String, val title: String) {
}
