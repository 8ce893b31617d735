/*
 * Republishes membership state for chat screens: on each member update collected in mainScope, it
 * re-emits the premium-limit flag, re-reads the normal-right status and emits it only when it
 * changed. As an account listener it clears the premium flag on logout, and it starts listening
 * the first time the object is used.
 */
package com.allarel.dawn.aigc.aichat.vm

import com.allarel.dawn.aigc.aichat.util.mainScope
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

private const val TAG = "ChatCatfish"

object ChatCatfish : AccountManager.AccountManagerListener {
    var inspirePremiumLimit: Boolean = false

    val inspirePremiumLimitFlow = MutableSharedFlow<Boolean>()

    /**
     * Read once when the object initialises, then replaced only by the collector when a fresh read
     * differs.
     */
    @JvmField
    var memberStatus = MemberModelManager.isNormalRight()

    var memberStatusFlow = MutableSharedFlow<Boolean>()

    init {
        AccountManager.addAccountManagerListener(this)

        mainScope.launch {
            MemberModelManager.userMemberUpdateFlow.collect(MemberStatusCollector)
        }
    }

    private object MemberStatusCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            emitStatus(value)
        }

        private suspend fun emitStatus(value: Boolean) {
            // Sent on every update; with no replay buffer the value is dropped if nothing is
            // collecting the flow.
            inspirePremiumLimitFlow.emit(inspirePremiumLimit)

            // The emitted value is ignored; the current member right is read again
            val freshStatus = MemberModelManager.isNormalRight()
            if (freshStatus != memberStatus) {
                memberStatus = freshStatus
                memberStatusFlow.emit(memberStatus)
            }
            Logger.d(TAG, "inspirePremiumLimit: $inspirePremiumLimit, $freshStatus")
        }
    }

    override fun onLoginSuccess(
        loginData: LoginResponseData,
        userInfo: UserInfo
    ) {

    }

    override fun onExitLogin() {
        // Only the flag is cleared and nothing is emitted; memberStatus is left as it is.
        inspirePremiumLimit = false
    }

    override fun onLoginFailed() {

    }
}
