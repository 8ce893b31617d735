/*
 * Declares a contract for taking in a UserInfo object.
 */
package com.allarel.dawn.aigc.my.module.useredit

import com.allarel.dawn.aigc.common.data.user.UserInfo

interface IUserEdit {
    fun setUserInfo(userInfo: UserInfo)
}
