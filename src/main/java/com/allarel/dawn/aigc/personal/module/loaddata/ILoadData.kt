/*
 * Defines one operation that receives a UserInfo to apply.
 */
package com.allarel.dawn.aigc.personal.module.loaddata

import com.allarel.dawn.aigc.common.data.user.UserInfo

interface ILoadData {
    fun setUserInfo(userInfo: UserInfo)
}
