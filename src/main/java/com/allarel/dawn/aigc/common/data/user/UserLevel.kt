/*
 * Twelve fixed user levels, each paired with its label in value, numbered one through twelve in
 * declaration order.
 */
package com.allarel.dawn.aigc.common.data.user

enum class UserLevel(val value: String) {
    USER_LEVEL1("Level 1"),
    USER_LEVEL2("Level 2"),
    USER_LEVEL3("Level 3"),
    USER_LEVEL4("Level 4"),
    USER_LEVEL5("Level 5"),
    USER_LEVEL6("Level 6"),
    USER_LEVEL7("Level 7"),
    USER_LEVEL8("Level 8"),
    USER_LEVEL9("Level 9"),
    USER_LEVEL10("Level 10"),
    USER_LEVEL11("Level 11"),
    USER_LEVEL12("Level 12")
}
