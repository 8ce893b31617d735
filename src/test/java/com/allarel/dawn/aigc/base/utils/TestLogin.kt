package com.allarel.dawn.aigc.base.utils

import android.os.Looper
import com.allarel.dawn.aigc.login.model.LoginViewModel
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test helper: a new user, [prefix] and a unique tail as phone number, logs in through the app's own phone-code login. */
fun logInNewUser(prefix: String) {
    val phone = prefix + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
    val login = LoginViewModel()
    login.sendPhoneCode(81, phone)
    waitUntil { stubserver.Server.shared().store.lastCode("+81 $phone") != null }
    login.verifyPhoneCode(stubserver.Server.shared().store.lastCode("+81 $phone"))
    waitUntil { AccountManager.userInfo?.userNo != null }
}

private fun waitUntil(what: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!what() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
