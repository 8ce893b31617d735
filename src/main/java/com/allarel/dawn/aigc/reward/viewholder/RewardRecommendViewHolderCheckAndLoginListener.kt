/*
 * One-shot account listener: a login success, a login failure or a logout each unregister it from
 * AccountManager, and only a successful login then runs the supplied action.
 */
package com.allarel.dawn.aigc.reward.viewholder

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo

internal class RewardRecommendViewHolderCheckAndLoginListener(private val listener: () -> Unit) :
    AccountManager.AccountManagerListener {

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        AccountManager.removeAccountManagerListener(this)
        listener.invoke()
    }

    override fun onLoginFailed() {
        AccountManager.removeAccountManagerListener(this)
    }

    override fun onExitLogin() {
        AccountManager.removeAccountManagerListener(this)
    }
}
