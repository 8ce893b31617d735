/*
 * Implements ILoginService by handing user-info reloads to ReloadUserInfoImpl.
 */
package com.allarel.dawn.aigc.login.service

import com.allarel.dawn.aigc.serviceapi.main.ILoginService

class LoginService : ILoginService {

    override fun reloadUserInfo(userId: String) {
        ReloadUserInfoImpl.reloadUserInfo(userId)
    }
}
