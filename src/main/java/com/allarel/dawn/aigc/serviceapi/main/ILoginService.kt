/*
 * Reloads user information for the given user id.
 */
package com.allarel.dawn.aigc.serviceapi.main

interface ILoginService {
    fun reloadUserInfo(userId: String)
}
