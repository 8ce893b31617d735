/*
 * Pairs a generation state code with an optional list of images.
 */
package com.allarel.dawn.aigc.scene.chat.cache

data class ImgGen(
    var state: Int = 0,
    var imgs: List<ImgInfo>? = null
)
