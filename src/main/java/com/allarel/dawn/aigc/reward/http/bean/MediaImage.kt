/*
 * Image entry of MediaContent, holding only a nullable ossKey.
 */
package com.allarel.dawn.aigc.reward.http.bean

data class  MediaImage(
    val ossKey:String?
)
