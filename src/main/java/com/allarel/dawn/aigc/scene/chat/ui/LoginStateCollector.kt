/*
 * Forwards each LoginState from the collected flow to the fragment's onLoginRet, inside the
 * collecting coroutine.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.entity.LoginState
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(private val fragment: ConversationFragment) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) = fragment.run {
        onLoginRet(value)
    }
}
