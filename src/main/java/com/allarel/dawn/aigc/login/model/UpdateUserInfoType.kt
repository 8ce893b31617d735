/*
 * Pairs the birthday and nickname update kinds with integer codes 0 and 1.
 */
package com.allarel.dawn.aigc.login.model

enum class UpdateUserInfoType(val value: Int) {
    BIRTHDAY(0),
    NICKNAME(1),
}
