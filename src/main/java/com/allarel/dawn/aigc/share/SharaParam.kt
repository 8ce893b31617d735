/*
 * Carries a share target's link type and id; sharing is allowed by default.
 */
package com.allarel.dawn.aigc.share

data class SharaParam(
        val linkType: String = "",
        val targetId: String = "",
        val isCanShare: Boolean = true
)
