/*
 * Maps each sex option to the integer code 1, 2 or 3.
 */
package com.allarel.dawn.aigc.login.model

enum class SexType(val value: Int) {
    MALE(1),
    FEMALE(2),
    UNKNOW(3)
}
