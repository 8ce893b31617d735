/*
 * Holds one optional image URL, which is null when it is absent.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class Image(
    val imageUrl: String? = null
)
