/*
 * Holds media ids in a LongArray, whose equality compares by reference.
 */
package com.allarel.dawn.aigc.videofeed.bean

data class DetailReqestBody(
    val mediaIds : LongArray
)
