/*
 * Contract for reporting new follow counts for roles and users as text.
 */
package com.allarel.dawn.aigc.personal.serviceloader

interface OnFollowSizeChangeListener {
    fun changeFollowRoleSize(followRoleSize:String)
    fun changeFollowUserSize(followUserSize:String)
}
