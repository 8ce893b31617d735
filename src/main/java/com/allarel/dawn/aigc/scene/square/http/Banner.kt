/*
 * Holds one banner entry: an image, a numeric id and a target URI.
 */
package com.allarel.dawn.aigc.scene.square.http

data class Banner(
    val activityImg: String?,
    val id: Int,
    val transmitUri: String?
)
