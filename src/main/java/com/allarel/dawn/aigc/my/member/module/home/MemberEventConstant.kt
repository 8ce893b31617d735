/*
 * Message what codes offset from BASE_EVENT; HomeTopBarModule handles GOOD_SWITCH_SWITCH (1003).
 */
package com.allarel.dawn.aigc.my.member.module.home

object MemberEventConstant {
    val BASE_EVENT = 1000

    val LOAD_DATA_SUCCESS = BASE_EVENT + 1
    val RIGHT_LOAD_DATA_SUCCESS = BASE_EVENT + 2
    val GOOD_SWITCH_SWITCH = BASE_EVENT + 3
}
