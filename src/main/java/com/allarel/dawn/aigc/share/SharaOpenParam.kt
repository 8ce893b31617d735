package com.allarel.dawn.aigc.share

/**
 * targetType is nullable even though it defaults to 0, so readers must handle null.
 */
data class SharaOpenParam(
    val targetId: String = "", //id
    val targetType: Int? = 0, //0:gallery 1:adventure  2:community
)
