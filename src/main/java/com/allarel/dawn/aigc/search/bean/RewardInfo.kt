/*
 * Holds a reward's id, title and description, each nullable and defaulting to null.
 */
package com.allarel.dawn.aigc.search.bean

data class RewardInfo(
    var description: String? = null,
    var id: String? = null,
    var title: String? = null
)
