/*
 * Holds a nullable type and target id, each with a default value.
 */
package com.allarel.dawn.aigc.share

data class UnLikeParam(
        val type: String? = "",
        val targetId: String? = ""
)
