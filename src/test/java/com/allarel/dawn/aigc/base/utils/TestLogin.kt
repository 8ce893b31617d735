package com.allarel.dawn.aigc.base.utils

import com.allarel.dawn.aigc.login.model.LoginViewModel

/**
 * Test helper: a new user, [prefix] and a unique tail as phone number, logs in through the app's own phone-code login.
 * It returns once that user's own number is stored: an earlier login's user (with its number) is still in
 * AccountManager until then, and the token changes under a test that goes on as that earlier user.
 */
fun logInNewUser(prefix: String) {
    val phone = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    val login = LoginViewModel()
    login.sendPhoneCode(81, phone)
    waitFor { stubserver.Server.shared().store.lastCode("+81 $phone") != null }
    val before = AccountManager.userInfo
    login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 $phone"))
    waitFor { AccountManager.userInfo !== before && !AccountManager.userInfo?.userNo.isNullOrEmpty() }
}
