/*
 * Holds read-only nullable badge fields, defaulting to empty or zero, plus two type constants.
 */
package com.allarel.dawn.aigc.bean

class NpcBadge(
    val id: String? = "",
    val showStyleId: String? = "",
    val jumpUrl: String? = "",
    val subType: Int? = 0,
    val type: Int? = 0
)

//0 : 勋章    1：王冠
const val MODIFY_TYPE_BADGE: Int = 0
const val MODIFY_SECOND_TYPE_CROWN = 1
