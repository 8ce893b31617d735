/*
 * Wraps a width Int so the compiler rejects an ImageHeight in its place.
 */
package com.allarel.dawn.aigc.square

data class ImageWidth(val value: Int)
