package com.allarel.dawn.aigc.base.utils

import com.allarel.dawn.aigc.login.model.LoginViewModel

/** Test helper: a new user, [prefix] and a unique tail as phone number, logs in through the app's own phone-code login. */
fun logInNewUser(prefix: String) {
    val phone = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    val login = LoginViewModel()
    login.sendPhoneCode(81, phone)
    waitFor { stubserver.Server.shared().store.lastCode("+81 $phone") != null }
    login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 $phone"))
    waitFor { AccountManager.userInfo?.userNo != null }
}
