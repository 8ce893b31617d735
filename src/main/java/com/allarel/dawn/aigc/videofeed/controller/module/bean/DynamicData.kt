/*
 * Holds a list of Long values, an end flag and a sort number.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class DynamicData(
    val data: List<Long>? = null,
    val end: Boolean? = false,
    val sort: Long? = 0L,
)
