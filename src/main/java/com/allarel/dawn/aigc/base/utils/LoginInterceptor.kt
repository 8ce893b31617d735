/*
 * Gates an action behind login. checkLogin runs onAccess at once when AccountManager reports a
 * login; otherwise it runs onDeny and suspends until a login success or failure callback pushes
 * the current login state through the channel, then runs onAccess only if that state is true and
 * autoAfterLogin is set. Construction registers the lifecycle observer, onCreate adds the account
 * listener, and onDestroy removes it and cancels the owner's lifecycleScope, which all launched
 * checks share through delegation.
 */
package com.allarel.dawn.aigc.base.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

private const val TAG = "LoginInterceptor"

class LoginInterceptor(
    lifecycleOwner: LifecycleOwner,
    private val onDeny: () -> Unit,
    private val autoAfterLogin: Boolean = false,
    private val onAccess: () -> Unit
) : AccountManager.AccountManagerListener, DefaultLifecycleObserver,
    CoroutineScope by (lifecycleOwner.lifecycleScope) {

    /**
     * Rendezvous channel: a result is delivered only when a checkLogin coroutine is waiting in receive.
     * Results with no waiting receiver are dropped.
     */
    private val channel = Channel<Boolean>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }


    /**
     * Sends the actual isLogined() value rather than a fixed flag, so both the success and failure
     * callbacks report the real state. On a rendezvous channel one send resumes only one waiting
     * receiver, so with two pending checks a single login result wakes only one of them.
     */
    private fun loginFinished() {
        channel.trySend(AccountManager.isLogined())
    }


    fun checkLogin() {
        launch {
            if (AccountManager.isLogined()) {
                onAccess()
                return@launch
            }
            onDeny()

            // wait until a login attempt finishes
            val receive = channel.receive()
            // A false result, or autoAfterLogin left false, ends the check here without calling
            // either callback again.
            if (receive && autoAfterLogin) {
                onAccess()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        Logger.d(TAG, "onCreate: ")
        AccountManager.addAccountManagerListener(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.d(TAG, "onDestroy: ")
        AccountManager.removeAccountManagerListener(this)
        // Cancels the delegated lifecycleScope, ending any check still waiting
        // on receive.
        this.cancel()
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onExitLogin() {
    }

    override fun onLoginFailed() {
        Logger.d(TAG, "onLoginFailed: ")
        loginFinished()
    }

    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        Logger.d(TAG, "onLoginSuccess: ")
        loginFinished()
    }

}
