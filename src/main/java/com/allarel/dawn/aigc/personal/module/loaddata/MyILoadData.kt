/*
 * Defines four operations: home status, records requested by user id, user info with a login flag,
 * and logout; both flags default to false.
 */
package com.allarel.dawn.aigc.personal.module.loaddata

import com.allarel.dawn.aigc.common.data.user.UserInfo

interface MyILoadData {
    fun setHomeStatus(isHome: Boolean = false)
    fun requestRedcords(userId: String)
    fun setUserInfo(userInfo: UserInfo, isLogin: Boolean = false)
    fun loginOut()
}
