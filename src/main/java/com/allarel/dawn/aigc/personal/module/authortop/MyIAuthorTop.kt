/*
 * Defines three operations: setting home status (false by default), logging out, and updating user
 * info.
 */
package com.allarel.dawn.aigc.personal.module.authortop

import com.allarel.dawn.aigc.common.data.user.UserInfo

interface MyIAuthorTop {
    fun setHomeStatus(isHome: Boolean = false)
    fun loginOut()
    fun updateUserInfo(userInfo: UserInfo)
}
