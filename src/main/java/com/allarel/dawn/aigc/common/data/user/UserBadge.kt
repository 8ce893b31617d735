/*
 * Pairs each of the three badge constants with a label string held in value.
 */
package com.allarel.dawn.aigc.common.data.user

enum class UserBadge(val value: String) {
    USER_MEDAL1("Level 1"),
    USER_MEDAL2("Level 2"),
    USER_MEDAL3("Level 3")
}
