/*
 * Holds an author and a size for a footer, defaulting to an empty string and zero.
 */
package com.allarel.dawn.aigc.reward

data class FooterBean(
    val author:String = "",
    val size:Int = 0,
)
