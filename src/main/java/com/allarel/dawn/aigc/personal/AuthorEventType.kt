/*
 * Integer event codes offset from a shared base of 1000, so the five load-success codes run 1001
 * through 1005.
 */
package com.allarel.dawn.aigc.personal

object AuthorEventType {
    const val BASE_EVENT = 1000
    const val LOAD_USERINFO_SUCCESS = BASE_EVENT+1
    const val LOAD_RECORD_SUCCESS = BASE_EVENT+2
    const val LOAD_MEMBER_SUCCESS = BASE_EVENT+3
    const val LOAD_AMOUNT_SUCCESS = BASE_EVENT+4
    const val LOAD_REWARD_SUCCESS = BASE_EVENT+5
}
