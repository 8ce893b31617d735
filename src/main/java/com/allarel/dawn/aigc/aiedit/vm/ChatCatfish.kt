/*
 * Holds process-wide chat state: a premium-limit flag and a cached member status, each paired with
 * a shared flow. On first access the object registers for account events and starts collecting
 * member updates on mainScope through MemberStatusCollector, which writes these fields. Logging
 * out clears the limit flag without emitting.
 */
package com.allarel.dawn.aigc.aiedit.vm

import com.allarel.dawn.aigc.aiedit.util.mainScope
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal const val TAG = "ChatCatfish"

object ChatCatfish : AccountManager.AccountManagerListener {

    var inspirePremiumLimit = false
    val inspirePremiumLimitFlow = MutableSharedFlow<Boolean>()

    /**
     * Read once at initialization; MemberStatusCollector compares fresh values against it, so
     * memberStatusFlow emits only on a change.
     */
    internal var memberStatus = MemberModelManager.isNormalRight()
    var memberStatusFlow = MutableSharedFlow<Boolean>()

    init {
        AccountManager.addAccountManagerListener(this)
        mainScope.launch {
            MemberModelManager.userMemberUpdateFlow.collect(MemberStatusCollector)
        }
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
    }

    override fun onExitLogin() {
        inspirePremiumLimit = false
    }

    override fun onLoginFailed() {
    }
}
