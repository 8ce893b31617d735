/*
 * Gives Java static access to AccountManager.loginToken.
 */
package com.allarel.dawn.aigc.base.utils

object UserSession {

    /** 当前登录 token，未登录为 null */
    @JvmStatic
    fun getToken(): String? = AccountManager.loginToken
}
