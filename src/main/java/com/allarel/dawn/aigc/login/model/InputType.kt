package com.allarel.dawn.aigc.login.model

/**
 * Whether the account being entered signs up (a code to register) or logs in (a code to log in).
 */
enum class InputType(val value: Int) {
    REGISTER(0), LOGIN(1)
}
