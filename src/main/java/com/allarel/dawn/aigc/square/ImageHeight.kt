/*
 * Wraps a height Int so the compiler rejects an ImageWidth in its place.
 */
package com.allarel.dawn.aigc.square

data class ImageHeight(val value: Int)
