/*
 * Pairs each login channel with an Int code: email 0, phone 1.
 */
package com.allarel.dawn.aigc.login.model

enum class LoginType(val value: Int) {
    EMAIL(0), PHONE(1)
}
