/*
 * Pairs an ImageHeight value with an ImageWidth value for one image.
 */
package com.allarel.dawn.aigc.square

data class imageMetadata(
    val ImageHeight: ImageHeight,
    val ImageWidth: ImageWidth
)
